/*
 * Host that supplies forum, board and topic ids and receives new topic ids.
 */
package com.galnolor.mall.widgets;

public interface PostTarget {
	public void setTopicId(final String topicId);

	public String getForumId();

	public String getTopicId();

	public String getBoardId();

	public String getReplyTargetId();
}
