/*
 * Collects server endpoint addresses as string constants, and inherits getApiUrl from Global so
 * that some entries can put the server base in front of their path. Each entry built with
 * getApiUrl() is a full address, fixed once when the class initializes. The other entries are bare
 * relative paths such as api/v1/grades.html, with no host and no leading slash, so the caller must
 * join them to a base itself. The lowercase fields at the end give some of the absolute endpoints
 * a second name. They also add registration and address-picker endpoints that exist only in that
 * lowercase form.
 */
package com.drametro.wuyuexin.constant;

/**
 * Extends Global only so the static getApiUrl can be called without a class prefix; every member
 * here is static, so no instance is ever needed.
 */
public class ApiUrls extends Global{

    //获取登录页面图片验证码
    public static final String PICTURE_CODE_API = getApiUrl() + "/api/v1/imgcode.html";
    //发送手机验证码
    public static final String SMS_CODE_API = getApiUrl() + "/api/v1/sms_code.html";
    //注册
    public static final String REGISTER_API = getApiUrl() + "/api/v1/register.html";
    //登录
    public static final String LGOIN_API = getApiUrl() + "/api/v1/login.html";
    //用户验证
    public static final String VALIDATE_USER_API = getApiUrl() + "/api/v1/test_phone.html";
    //修改密码
    public static final String SETTING_PWD_API = getApiUrl() + "/api/v1/reset_password.html";
    //获取用户信息
    public static final String GET_USER_MSG_API = getApiUrl() + "/api/v1/userinfo_avatar.html";
    //用户登出
    public static final String LOGIN_OUT_API = getApiUrl() + "/api/v1/logout.html";
    //获取用户中心用户头像
    public static final String GET_USERS_PHOTOS_API = getApiUrl() + "/api/v1/userinfo_avatar_list.html";
    //更改用户头像
    public static final String UPDATE_USER_PHOTO_API = "api/v1/upload_avatar.html";
    //上传系统权限
    public static final String PHONE_OCCUPIED_API = getApiUrl() + "/api/v1/phone_occupied.html";
    //获取年级列表
    public static final String GET_GRADE_API = "api/v1/grades.html";
    //检测更新
    public static final String CHECK_VERSION_API = "api/v1/latest_version.html";
    //获取开屏广告
    public static final String GET_LAUNCH_AD_API = getApiUrl() + "/api/v1/launch_ad.html";
    //获取系统消息
    public static final String GET_SYS_NEWS_API = "api/v1/sys_msgs.html";
    //获取系统消息详情
    public static final String GET_SYS_NEWS_DETAIL_API = "api/v1/sys_msg.html";
    //更换绑定手机
    public static final String UPDATE_PHONE_API = "api/v1/verify_sms_code.html";
    //获取用户信息
    public static final String GET_USER_INFO_API = "api/v1/userinfo.html";
    //获取科目列表
    public static final String GET_SUBJECTS_API = "api/v1/subjects.html";
    //获取科目项目列表
    public static final String GET_PROJECTS_API = "api/v1/projects.html";
    //获取知识点列表
    public static final String GET_KNOWLEDGE_API = "api/v1/knowledge.html";
    //搜索题目列表
    public static final String GET_PAPER_ITEM_LIST_API = "api/v1/paper_items.html";
    //获取题目详情
    public static final String GET_PAPER_ITEM_DETAIL_API = "api/v1/paper_item.html";
    //收藏我的题
    public static final String SAVE_PAPER_ITEM_API = "api/v1/save_item.html";
    //获取我的收藏
    public static final String GET_MY_COLLECTION_API = "api/v1/my_collection.html";
    //删除我的收藏
    public static final String DEL_MY_COLLECTION_API = "api/v1/delete_collection.html";
    //获取错题记录列表
    public static final String GET_WRONG_LIST_API = "api/v1/item_list.html";
    //获取错题记录详情
    public static final String GET_WRONG_DETAIL_API = "api/v1/item_detail.html";
    //删除错题记录
    public static final String DEL_WRONG_API = "api/v1/item_delete.html";
    //获取错题知识点列表
    public static final String GET_ERROR_LIST_API = "api/v1/paper_error_item.html";
    //获取知识点对应的错题统计
    public static final String GET_KNOWLEDGE_LIST_API = "api/v1/paper_knowledge.html";
    //获取满分记录列表
    public static final String GET_FULL_MARK_ORDER_API = "api/v1/fullmark_history_order.html";
    //获取满分记录走势列表（满分历程）
    public static final String GET_FULL_MARK_SCORE_API = "api/v1/fullmark_score.html";
    //获取满分记录全市排名列表
    public static final String GET_FULL_MARK_CITY_SCORE_API = "api/v1/fullmark_city_order.html";
    //获取满分记录全校排名列表
    public static final String GET_FULL_MARK_SCHOOL_SCORE_API = "api/v1/fullmark_school_order.html";
    //获取满分记录班级排名列表
    public static final String GET_FULL_MARK_CLASS_SCORE_API = "api/v1/fullmark_class_order.html";
    //获取普卷成绩列表
    public static final String GET_PAPER_HISTORY_ORDER_API = "api/v1/paper_history_order.html";
    //获取普卷知识点列表
    public static final String GET_PAPER_KNOWLEDGE_ORDER_API = "api/v1/paper_history_knowledge.html";
    //获取新动画列表
    public static final String GET_NEW_VEDIO_API = "api/v1/new_video.html";
    //获取动画列表
    public static final String GET_VEDIO_LIST_API = "api/v1/list_video.html";
    //获取热播动画列表
    public static final String GET_HOT_VEDIO_API = "api/v1/hot_video.html";
    //获取首页轮播列表
    public static final String GET_MAIN_BANNER_API = "api/v1/banner_ad.html";
    //获取广告位列表
    public static final String GET_BANNER_VIDEO_API = "api/v1/banner_video.html";
    //获取资讯最新项目
    public static final String GET_LATER_PROJECTS_API = "api/v1/latest_projects.html";
    //更新浏览记录
    public static final String UPDATE_VIDEO_TIME_API = "api/v1/update_video_playtime.html";
    //获取我的浏览记录
    public static final String GET_MY_VIEW_API = "api/v1/my_view.html";
    //删除我的浏览记录
    public static final String DEL_MY_VIEW_API = "api/v1/delete_view.html";
    //获取我的报告
    public static final String GET_MY_SCORE_API = "api/v1/my_score.html";
    //获取对比项目列表
    public static final String GET_LATER_COMPARE_API = "api/v1/project_compare.html ";
    //获取热门问答列表
    public static final String HELP_QUESTION_API = "api/v1/problems.html";
    //获取热门问答详情
    public static final String HELP_QUESTION_DETAIL_API = "api/v1/problem.html";
    //获取我的包
    public static final String GET_MY_PACKAGE_API = "api/v1/mypackage.html";
    //热门问题帮助设置
    public static final String SET_HELP_QUESTION_API = "api/v1/problem_helpful.html";
    //提交意见反馈
    public static final String POST_HELP_QUESTION_API = "api/v1/post_problem.html";
    //判断真题是否存在
    public static final String IS_EXIST_PAPER_API = "api/v1/exist_item.html";
    //提交举报
    public static final String POST_REPORT_API = "api/v1/post_report.html";
    //删除评论
    public static final String DEL_COMMENT_API = "api/v1/delete_comment.html";
    //获取公告
    public static final String GET_NOTICE_API = "api/v1/notices.html";
    //获取公告详情
    public static final String GET_NOTICE_DETAIL_API = "api/v1/notice.html";
    //获取公告评论列表
    public static final String GET_NOTICE_COMMENT_API = "api/v1/comments.html";
    //提交评论
    public static final String POST_COMMENT_API = "api/v1/post_comment.html";
    //删除公告
    public static final String DEL_NOTICE_API = "api/v1/delete_notice.html";
    //举报类型列表
    public static final String GET_JUBAO_TYPE_API = "api/v1/report_type_list.html";
    //提交公告
    public static final String POST_NOTICE_API = "api/v1/post_notice.html";
    //收看临时视频
    public static final String GET_VEDIO_DETAIL_API = "api/v1/watch_video.html";
    //获取相关视频列表
    public static final String RELATIVE_VEDIO_API = "api/v1/relative_video.html";
    //获取播放量数据
    public static final String GET_VEDIO_NUM_API = "api/v1/video_viewcn.html";
    //获取视频点赞人数
    public static final String GET_VEDIO_LINK_NUM_API = "api/v1/video_likecn.html";
    //获取视频批评人数
    public static final String GET_VEDIO_DISLINK_NUM_API = "api/v1/video_dislikecn.html";
    //获取视频评论数
    public static final String GET_VEDIO_COMMENT_NUM_API = "api/v1/video_commentcn.html";
    //获取视频收藏数
    public static final String GET_VEDIO_COLLECT_NUM_API = "api/v1/video_collectcn.html";
    //视频点赞
    public static final String LINK_VEDIO_API = "api/v1/like_video.html";
    //视频批评
    public static final String DISLINK_VEDIO_API = "api/v1/dislike_video.html";
    //收藏视频
    public static final String COLLECT_VEDIO_API = "api/v1/collect_video.html";
    //查看视频评论
    public static final String LOOK_VEDIO_COMMENT_API = "api/v1/video_comment.html";
    //回复视频评论
    public static final String POST_VEDIO_COMMENT_API = "api/v1/post_comment.html";
    //举报视频评论
    public static final String REPORT_VEDIO_COMMENT_API = "api/v1/report_comment.html";
    //举报动画提交
    public static final String REPORT_VEDIO_API = "api/v1/report_video.html";
    //删除动画评论
    public static final String DEL_VIDEO_COMMENT_API = "api/v1/delete_video_comment.html";
    //获取关于我们
    public static final String GET_ABOUT_API = getApiUrl() + "/api/v1/about_us.html";
    //获取软件协议
    public static final String SERVICE_AGREEMENT_API = getApiUrl() + "/api/v1/app_license.html";

    //以下为网络请求类所用的名称
    public static final String launchAdUrl = GET_LAUNCH_AD_API;
    /**
     * Second name for LGOIN_API: it copies that field's reference, so both hold the same string.
     * It has to stay below LGOIN_API, because Java rejects reading a static field by its simple
     * name in an initializer placed above that field's declaration.
     */
    public static final String loginUrl = LGOIN_API;
    /**
     * Same string as SMS_CODE_API, so it is an absolute address that carries the base captured
     * when the class initialized.
     */
    public static final String smsCodeUrl = SMS_CODE_API;
    /**
     * Copies PHONE_OCCUPIED_API, one of the few original endpoints built with getApiUrl(), so it
     * is absolute as well.
     */
    public static final String phoneOccupiedUrl = PHONE_OCCUPIED_API;
    /**
     * Copies VALIDATE_USER_API, whose path ends in test_phone.html; code may use either of the two
     * fields, so check both when changing this endpoint.
     */
    public static final String testPhoneUrl = VALIDATE_USER_API;
    /**
     * Copies SETTING_PWD_API, which ends in reset_password.html; the alias name matches the path
     * more closely than the original name does.
     */
    public static final String resetPasswordUrl = SETTING_PWD_API;
    /**
     * Points at userinfo_avatar.html. This is a different endpoint from the relative
     * GET_USER_INFO_API (userinfo.html), even though both original fields carry the same comment.
     */
    public static final String userinfoAvatarUrl = GET_USER_MSG_API;
    /**
     * Copies GET_USERS_PHOTOS_API (userinfo_avatar_list.html). UPDATE_USER_PHOTO_API is only a
     * relative path and has no absolute alias here.
     */
    public static final String userinfoAvatarListUrl = GET_USERS_PHOTOS_API;
    /**
     * The about-us and license aliases copy the last two original entries. Like those entries,
     * they are absolute, because the originals include getApiUrl().
     */
    public static final String aboutUsUrl = GET_ABOUT_API;
    public static final String appLicenseUrl = SERVICE_AGREEMENT_API;
    //注册第一步、第二步、第三步
    public static final String regSubmitOneUrl = getApiUrl() + "/api/v1/regSubmitOne.html";
    /**
     * Each registration step has its own absolute endpoint. If the property wuyuexin.api.url holds
     * a base B when the class initializes, this field becomes B + "/api/v1/regSubmitTwo.html". A B
     * that ends in a slash therefore produces a double slash.
     */
    public static final String regSubmitTwoUrl = getApiUrl() + "/api/v1/regSubmitTwo.html";
    public static final String regSubmitThreeUrl = getApiUrl() + "/api/v1/regSubmitThree.html";
    //地址选择：省、市、区县、学校、年级、班级
    public static final String jdProvinceUrl = getApiUrl() + "/api/v1/getJdProvince.html";
    /**
     * The address-picker endpoints differ only in their last segment, getJd plus the level name.
     * All of them share the base captured at class initialization, so changing the system property
     * afterwards does not move them.
     */
    public static final String jdCityUrl = getApiUrl() + "/api/v1/getJdCity.html";
    public static final String jdDistrictUrl = getApiUrl() + "/api/v1/getJdDistrict.html";
    public static final String jdSchoolUrl = getApiUrl() + "/api/v1/getJdSchool.html";
    public static final String jdGradeUrl = getApiUrl() + "/api/v1/getJdGrade.html";
    /**
     * This is an absolute class-list endpoint. It is separate from GET_GRADE_API above, which is a
     * relative path to a different grade-list resource.
     */
    public static final String jdClassUrl = getApiUrl() + "/api/v1/getJdClass.html";

}
