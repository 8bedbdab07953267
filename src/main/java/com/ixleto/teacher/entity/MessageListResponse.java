/*
 * Message page: the MessageList rows sit directly on the response, not under attributes.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class MessageListResponse extends BaseResult {
		private List<MessageList> rows;

		public List<MessageList> getRows() {
			return rows;
		}

		public void setRows(List<MessageList> rows) {
			this.rows = rows;
		}
		
}
