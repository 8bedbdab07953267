/*
 * Response body that adds, beyond the BaseResult fields, an attributes object wrapping a single
 * OSSToken; both levels are plain holders, and either stays null until set.
 */
package com.zenmevan.entity;

import com.zenmevan.entity.BaseResult;

public class OSSTokenResponse extends BaseResult {

    private Inner attributes;

    public Inner getAttributes() {
        return attributes;
    }

    public void setAttributes(Inner attributes) {
        this.attributes = attributes;
    }

    public class Inner {

        private OSSToken token;

        public OSSToken getToken() {
            return token;
        }

        public void setToken(OSSToken token) {
            this.token = token;
        }
    }
}
