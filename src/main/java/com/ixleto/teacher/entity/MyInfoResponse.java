/*
 * Response wrapping the user's MyInfo under attributes, read as getAttributes().getMyInfo().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

public class MyInfoResponse extends BaseResult {
	
	/**
	 * The nested class name is lowercase inner; callers must use it as written.
	 */
	public class inner{
		private MyInfo myInfo;

		public MyInfo getMyInfo() {
			return myInfo;
		}

		public void setMyInfo(MyInfo myInfo) {
			this.myInfo = myInfo;
		}
		
	}
	
	private inner attributes;

	public inner getAttributes() {
		return attributes;
	}

	public void setAttributes(inner attributes) {
		this.attributes = attributes;
	}
	
	

}
