package com.ixleto.teacher.api;

/**
 * API接口
 */
public final class ApiUrls {
    /** APP接口地址 */
    public static final String userBaseUrl                                  = com.zenmevan.ApiUrls.getBaseUrl();
    
    /** 老师可用API接口 */
    public static final String apiBaseUrl                                  = com.zenmevan.ApiUrls.getMobileUrl();
    
    /**建议反馈接口*/
    public static final String adviceBaseUrl                                  = com.zenmevan.ApiUrls.getWorkFrameUrl();
    
    /** 消息接口地址*/
    public static final String messageBaseUrl                                  = com.zenmevan.ApiUrls.getScoreUrl();
    
    /** 登录接口*/
    public static final String loginUrl                                     = userBaseUrl + "userController/loginAjax.do";
    
    /** 找回用户名和密码*/
    public static final String searchAccountInfoUrl                                     = userBaseUrl + "userController/searchAccountInfo.do";
    
    /** 发送验证码 */
    public static final String sendValidCodeUrl                             = userBaseUrl + "userController/sendValideCode.do";

    /** 校验验证码 */
    public static final String checkValidCodeUrl                            = userBaseUrl + "userController/checkValideCode.do";

    /** 绑定手机和密码 */
    public static final String bindPhoneAndPwdUrl                           = userBaseUrl + "userController/bindPhoneAndPwd.do";
    
    /** 重置密码接口  */
    public static final String resetPwdUrl                              = userBaseUrl + "userController/resetPwd.do";
    
    /** 获取老师作业列表 **/
    public static final String queryTeacherAssignmentListUrl                    = apiBaseUrl + "assignmentController/queryTeacherAssignmentList.do";
    
    /** 获取老师所有的班级 */
    public static final String getOneTeacherAllClassesUrl                    = apiBaseUrl + "commonController/getOneTeacherAllClasses.do";
    
    /** 获取老师所有的科目 */
    public static final String getOneTeacherAllSubjectsUrl                    = apiBaseUrl + "commonController/getOneTeacherAllSubjects.do";
    
    /** 创建一个作业列表 **/
    public static final String createAssignmentUrl                    = apiBaseUrl + "assignmentController/createAssignment.do";
    
    /** 查询当前作业已有的资源列表 **/
    public static final String queryAssignmentResourceUrl                    = apiBaseUrl + "assignmentController/queryAssignmentResource.do";
    
    /** 添加作业习题 **/
    public static final String createAssignmentResourceUrl                    = apiBaseUrl + "assignmentController/createAssignmentResource.do";
    
    /** 删除作业题目列表 **/
    public static final String removeAssignmentResourceUrl                    = apiBaseUrl + "assignmentController/removeAssignmentResource.do";
    
    /** 修改题目顺序 **/
    public static final String moveResourceSortUrl                    = apiBaseUrl + "assignmentController/moveResourceSort.do";
    
    /** 批量创建题目 **/
    public static final String batchCreateQuestionUrl                    = apiBaseUrl + "questionController/batchCreateQuestion.do";
    
    /** 发布作业*/
    public static final String publishAssignmentUrl                    = apiBaseUrl + "assignmentController/publishAssignment.do";
    
    /** 接管作业*/
    public static final String takeOverAssignmentUrl                    = apiBaseUrl + "assignmentController/takeOverAssignment.do";
    
    /** 获取作业答题情况列表 **/
    public static final String queryQuestionListUrl                    = apiBaseUrl + "questionController/queryQuestionList.do";
    
    /** 获取作业批阅列表 **/
    public static final String queryNotCompleteQuestionListUrl                    = apiBaseUrl + "questionController/queryNotCompleteQuestionList.do";
    
    /** 获取学生某一次具体的答题信息 **/
    public static final String queryOneStudentWaitforPigaiInfoUrl                    = apiBaseUrl + "questionController/queryOneStudentWaitforPigaiInfo.do";
    
    /** 发布作业答案 **/
    public static final String publishAssignmentAnswerUrl                    = apiBaseUrl + "assignmentController/publishAssignmentAnswer.do";
    
    /** 查询作业资源答案 **/
    public static final String queryAssignmentResourceAnswerUrl                    = apiBaseUrl + "assignmentController/queryAssignmentResourceAnswer.do";
    
    /** 修改题目答案 **/
    public static final String modifyQuestionAnswerUrl                    = apiBaseUrl + "questionController/modifyQuestionAnswer.do";
    
    /** 批量保存答题结果 **/
    public static final String batchSaveQuestionResultUrl                   = apiBaseUrl + "questionController/batchSaveQuestionResult.do";
    
    /** 已发布考试和作业列表 **/
    public static final String getTeacherNewPublishUrl                   = apiBaseUrl + "commonController/getTeacherNewPublish.do";
    
    /** 获取向老师挑战的习题 **/
    public static final String queryRealQuestionUrl                   = apiBaseUrl + "questionController/queryRealQuestion.do";
    
    /** 老师查询作业成绩统计列表 **/
    public static final String getScoreStatisticsesUrl                   = apiBaseUrl + "assignmentController/getScoreStatisticses.do";
	
	/** 老师查询作业答题统计列表**/
    public static final String getAnswerDistributionStatisticsesUrl						= apiBaseUrl + "assignmentController/getAnswerDistributionStatisticses.do";
    
    /** 查询学生的成绩统计 **/
    public static final String getStudentScoreStatisticsesUrl                   = apiBaseUrl + "assignmentController/getSudentScoreStatisticses.do";
    
    /**提交建议和意见 **/
    public static final String submitAdviceUrl                  =  adviceBaseUrl + "restful/submitAdvice.do";
    
    /** 绑定信息*/
    public static final String updateBindInfoUrl                  =  userBaseUrl + "userController/updateBindInfo.do";
    
    /** 修改手机号*/
    public static final String updatePhoneNumberUrl                  =  userBaseUrl + "userController/updatePhoneNumber.do";
    
    /** 重置密码接口*/
    public static final String changePasswordUrl                  =  userBaseUrl + "userController/resetPwd.do";
    
    /** 我的资料*/
    public static final String getMyInfoUrl                  =  apiBaseUrl + "commonController/getMyInfo.do";
    
    /** 收藏*/
    public static final String getCollectionsUrl                  =  apiBaseUrl + "commonController/getCollections.do";
    
    /**删除收藏*/
    public static final String deleteCollectionByIdUrl                  =  apiBaseUrl + "commonController/deleteCollectionByID.do";
    
    /**获取解析列表*/
    public static final String getAnalysesUrl                  =  apiBaseUrl + "commonController/getAnalysises.do";
    
    /**删除解析列表*/
    public static final String deleteAnalysisByIdUrl                  =  apiBaseUrl + "commonController/deleteAnalysisByID.do";
    
    /**banner列表*/
    public static final String queryBannerListUrl                  =  apiBaseUrl + "bannerController/queryBannerList.do";
    
    /**上传头像到服务器*/
    public static final String setPortraitPathUrl                  =  userBaseUrl + "userController/setPortraitPath.do";
    
    /**获取OSS上传凭证（STS临时密钥、bucket、endpoint、目录前缀）*/
    public static final String getOssTokenUrl                  =  userBaseUrl + "userController/getOssToken.do";
    
    /**搜索学生列表接口*/
    public static final String  searchStudentListUrl             =  apiBaseUrl + "assignmentController/searchStudentList.do";
    
    /** 消息列表*/
    public static final String   queryMessageListUrl               =  messageBaseUrl  +"restful/queryMessageList.do";
    
    /**点赞*/
    public static final String   goodCountUrl               =  messageBaseUrl  +"restful/goodCount.do";
    
    /**获取帖子回复及点赞列表所有数据*/
    public static final String   replyListUrl               =  messageBaseUrl  +"restful/replyList.do";
    
    /**回复保存*/
    public static final String   saveReplyUrl               =  messageBaseUrl  +"restful/saveReply.do";
    
    /**根据作业获取习题*/
    public static final String   getQuestionsByAssignmentIdUrl               = apiBaseUrl  + "assignmentController/getQuestionsByAssignmentId.do";
    
    /**保存我的解答*/
    public static final String   saveMyResolutionUrl               =  apiBaseUrl +"assignmentController/saveMyResolution.do";

    /**	消息数量	*/
    public static final String queryMessageCountUrl						= "http://" + com.zenmevan.ApiUrls.HOST + ":8096/SXWFrame/" + "restful/queryMessageCount.do";
	
	/**	当前作业发布班级	*/
	public static final String getAssignmentClassesUrl						= apiBaseUrl + "assignmentController/getAssignmentClasses.do";
    
    /** 获得某一知识点下的习题列表 **/
    public static final String   queryOneCourseRealQuestionsUrl               =  apiBaseUrl +"questionController/queryOneCourseRealQuestions.do";
    
    /**	@ME */
    public static final String   queryAtmeUrl               =  apiBaseUrl +"questionController/queryAtme.do";

    /** 获取录入成绩分享对象信息**/
    public static final String   getInviteesInfoUrl               =  apiBaseUrl +"commonController/getInviteesInfo.do";

    /** 录入成绩分享成功后记录老师信息**/
    public static final String   saveInviteeInfoUrl               =  apiBaseUrl +"commonController/saveInviteeInfo.do";
}
