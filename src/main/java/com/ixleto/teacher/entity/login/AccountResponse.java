package com.ixleto.teacher.entity.login;

import com.zenmevan.entity.Account;
import com.zenmevan.entity.BaseResult;

/**
 * Reply of loginAjax.do and searchAccountInfo.do: the account sits inside attributes.
 */
public class AccountResponse extends BaseResult {
	/**
	 * Null when the reply lacks attributes, so check it before reading the account.
	 */
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	/**
	 * Non-static, so it is tied to an enclosing response.
	 */
	public class Inner {
		private Account account;

		public Account getAccount() {
			return account;
		}
	}
}
