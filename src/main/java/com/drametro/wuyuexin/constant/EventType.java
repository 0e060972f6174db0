/*
 * Defines string constants that label events, with no behaviour of their own. Most values repeat
 * the field name, but GET_PAPER_KNOWLEDGE_ORDER holds "GET_KNOWLEDGE_ORDER", so code must compare
 * against the constant and not against the field-name text. Numbered variants such as SMS_CODE1 to
 * SMS_CODE3, GET_WRONG_LIST22 or LOOK_VEDIO_COMMENT2 are distinct strings, so two events with the
 * same base name still compare unequal.
 */
package com.drametro.wuyuexin.constant;

/**
 * Nothing checks that values are distinct. A new entry should use a string not already present;
 * otherwise two events would compare equal with String.equals and could not be told apart.
 */
public class EventType {

    //获取登录页面图片验证码
    public static final String PICTURE_CODE = "PICTURE_CODE";
    //发送手机验证码
    public static final String SMS_CODE = "SMS_CODE";
    //发送手机验证码
    public static final String SMS_CODE1 = "SMS_CODE1";
    //发送手机验证码
    public static final String SMS_CODE2 = "SMS_CODE2";
    //发送手机验证码
    public static final String SMS_CODE3 = "SMS_CODE3";
    //注册
    public static final String USER_REGISTER = "USER_REGISTER";
    //登录
    public static final String USER_LOGIN = "USER_LOGIN";
    //验证用户
    public static final String VALIDATE_USER = "VALIDATE_USER";
    //修改密码
    public static final String SETTING_PWD = "SETTING_PWD";
    //获取个人信息
    public static final String GET_USER_MSG = "GET_USER_MSG";
    //获取用户信息
    public static final String GET_USER_INFO = "GET_USER_INFO";
    //获取用户信息
    public static final String GET_USER_INFO1 = "GET_USER_INFO1";
    //获取用户信息
    public static final String GET_USER_INFO2 = "GET_USER_INFO2";
    //用户登出
    public static final String LOGIN_OUT = "LOGIN_OUT";
    //获取用户中心用户头像
    public static final String GET_USERS_PHOTOS = "GET_USERS_PHOTOS";
    //获取用户中心用户头像
    public static final String GET_USERS_PHOTOS1 = "GET_USERS_PHOTOS1";
    //更改用户头像
    public static final String UPDATE_USER_PHOTO = "UPDATE_USER_PHOTO";
    //上传系统权限
    public static final String PHONE_OCCUPIED1 = "PHONE_OCCUPIED1";
    //上传系统权限
    public static final String PHONE_OCCUPIED = "PHONE_OCCUPIED";
    //获取年级列表
    public static final String GET_GRADE = "GET_GRADE";
    //检测更新
    public static final String CHECK_VERSION = "CHECK_VERSION";
    //获取开屏广告
    public static final String GET_LAUNCH_AD = "GET_LAUNCH_AD";
    //获取系统消息
    public static final String GET_SYS_NEWS = "GET_SYS_NEWS";
    //获取系统消息
    public static final String GET_SYS_NEWS1 = "GET_SYS_NEWS1";
    //获取系统消息详情
    public static final String GET_SYS_NEWS_DETAIL = "GET_SYS_NEWS_DETAIL";
    //获取拍照答案
    public static final String GET_WORK = "GET_WORK";
    //获取拍照答案
    public static final String GET_QUESTION = "GET_QUESTION";
    //获取科目项目
    public static final String GET_PROJECTS = "GET_PROJECTS";
    //获取科目项目
    public static final String GET_PROJECTS1 = "GET_PROJECTS1";
    //获取科目项目
    public static final String GET_PROJECTS2 = "GET_PROJECTS2";
    //获取科目项目
    public static final String GET_PROJECTS3 = "GET_PROJECTS3";
    //发送项目Id
    public static final String SEND_PROJECT_ID = "SEND_PROJECT_ID";
    //发送项目Id1
    public static final String SEND_PROJECT_ID1 = "SEND_PROJECT_ID1";
    //更换绑定手机
    public static final String UPDATE_PHONE = "UPDATE_PHONE";
    //获取科目
    public static final String GET_SUBJECTS = "GET_SUBJECTS";
    //获取科目
    public static final String GET_SUBJECTS1 = "GET_SUBJECTS1";
    //获取科目
    public static final String GET_SUBJECTS2 = "GET_SUBJECTS2";
    //获取知识点列表
    public static final String GET_KNOWLEDGE = "GET_KNOWLEDGE";
    //获取题目列表
    public static final String GET_PAPER_ITEM_LIST = "GET_PAPER_ITEM_LIST";
    //获取题目详情
    public static final String GET_PAPER_ITEM_DETAIL = "GET_PAPER_ITEM_DETAIL";
    //收藏题目
    public static final String SAVE_PAPER_ITEM = "SAVE_PAPER_ITEM";
    //视频点赞
    public static final String LINK_VEDIO = "LINK_VEDIO";
    //视频批评
    public static final String DISLINK_VEDIO = "DISLINK_VEDIO";
    //删除我的收藏
    public static final String DEL_MY_COLLECTION = "DEL_MY_COLLECTION";
    //获取我的收藏列表
    public static final String GET_MY_COLLECTION = "GET_MY_COLLECTION";
    //获取错题列表
    public static final String GET_WRONG_LIST = "GET_WRONG_LIST";
    //获取错题列表
    public static final String GET_WRONG_LIST1 = "GET_WRONG_LIST1";
    //获取错题列表
    public static final String GET_WRONG_LIST2 = "GET_WRONG_LIST2";
    //获取错题列表
    public static final String GET_WRONG_LIST22 = "GET_WRONG_LIST22";
    //获取错题列表
    public static final String GET_WRONG_LIST3 = "GET_WRONG_LIST3";
    //获取错题列表
    public static final String GET_WRONG_LIST33 = "GET_WRONG_LIST33";
    //获取错题详情
    public static final String GET_WRONG_DETAIL = "GET_WRONG_DETAIL";
    //删除错题
    public static final String DEL_WRONG = "DEL_WRONG";
    //获取错题知识点列表
    public static final String GET_ERROR_LIST = "GET_ERROR_LIST";
    //获取知识点列表
    public static final String GET_KNOWLEDGE_LIST = "GET_KNOWLEDGE_LIST";
    //获取满分历史记录列表
    public static final String GET_FULL_MARK_ORDER = "GET_FULL_MARK_ORDER";
    //获取满分记录走势
    public static final String GET_FULL_MARK_SCORE = "GET_FULL_MARK_SCORE";
    //获取满分记录全市排行
    public static final String GET_FULL_MARK_CITY_SCORE = "GET_FULL_MARK_CITY_SCORE";
    //获取满分记录全校排名
    public static final String GET_FULL_MARK_SCHOOL_SCORE = "GET_FULL_MARK_SCHOOL_SCORE";
    //获取满分记录班级排名
    public static final String GET_FULL_MARK_CLASS_SCORE = "GET_FULL_MARK_CLASS_SCORE";
    //获取普卷成绩列表
    public static final String GET_PAPER_HISTORY_ORDER = "GET_PAPER_HISTORY_ORDER";
    //获取普卷知识点列表
    public static final String GET_PAPER_KNOWLEDGE_ORDER = "GET_KNOWLEDGE_ORDER";
    //获取最新动画列表
    public static final String GET_NEW_VEDIO = "GET_NEW_VEDIO";
    //获取最新动画列表
    public static final String GET_VEDIO_LIST1 = "GET_VEDIO_LIST1";
    //获取最新动画列表
    public static final String GET_VEDIO_LIST2 = "GET_VEDIO_LIST2";
    //获取最新动画列表
    public static final String GET_VEDIO_LIST22 = "GET_VEDIO_LIST22";
    //获取动画列表
    public static final String GET_VEDIO_LIST = "GET_VEDIO_LIST";
    //获取热播动画列表
    public static final String GET_HOT_VEDIO = "GET_HOT_VEDIO";
    //获取首页轮播列表
    public static final String GET_MAIN_BANNER = "GET_MAIN_BANNER";
    //获取广告列表
    public static final String GET_BANNER_VIDEO = "GET_BANNER_VIDEO";
    //获取最新项目
    public static final String GET_LATER_PROJECTS = "GET_LATER_PROJECTS";
    //更新动画时长
    public static final String UPDATE_VIDEO_TIME = "UPDATE_VIDEO_TIME";
    //获取我的浏览列表
    public static final String GET_MY_VIEW = "GET_MY_VIEW";
    //删除我的浏览
    public static final String DEL_MY_VIEW = "DEL_MY_VIEW";
    //获取我的报告
    public static final String GET_MY_SCORE = "GET_MY_SCORE";
    //获取我的报告1
    public static final String GET_MY_SCORE1 = "GET_MY_SCORE1";
    //获取对比信息
    public static final String GET_LATER_COMPARE = "GET_LATER_COMPARE";
    //获取热点问答列表
    public static final String HELP_QUESTION = "HELP_QUESTION";
    //获取热点问答详情
    public static final String HELP_QUESTION_DETAIL = "HELP_QUESTION_DETAIL";
    //获取我的包
    public static final String GET_MY_PACKAGE = "GET_MY_PACKAGE";
    //设置热点问答帮助
    public static final String SET_HELP_QUESTION = "SET_HELP_QUESTION";
    //判断真题是否存在
    public static final String IS_EXIST_PAPER = "IS_EXIST_PAPER";
    //刷新题目
    public static final String REFRESH_WORK = "REFRESH_WORK";
    //刷新帮助
    public static final String REFRESH_QUESTION = "REFRESH_QUESTION";
    //提交帮助
    public static final String POST_HELP_QUESTION = "POST_HELP_QUESTION";
    //提交举报
    public static final String POST_REPORT = "POST_REPORT";
    //删除评论
    public static final String DEL_COMMENT = "DEL_COMMENT";
    //提交评论
    public static final String POST_COMMENT = "POST_COMMENT";
    //获取公告列表
    public static final String GET_NOTICE = "GET_NOTICE";
    //获取公告详情
    public static final String GET_NOTICE_DETAIL = "GET_NOTICE_DETAIL";
    //获取问题评论列表
    public static final String GET_NOTICE_COMMENT = "GET_NOTICE_COMMENT";
    //获取问题评论列表
    public static final String GET_NOTICE_COMMENT1 = "GET_NOTICE_COMMENT1";
    //刷新公告列表
    public static final String REFRESH_NOTICE = "REFRESH_NOTICE";
    //删除公告
    public static final String DEL_NOTICE = "DEL_NOTICE";
    //获取举报列表
    public static final String GET_JUBAO_TYPE = "GET_JUBAO_TYPE";
    //获取举报列表
    public static final String GET_JUBAO_TYPE1 = "GET_JUBAO_TYPE1";
    //提交公告
    public static final String POST_NOTICE = "POST_NOTICE";
    //获取临时视频
    public static final String GET_VEDIO_DETAIL = "GET_VEDIO_DETAIL";
    //获取最相关视频
    public static final String RELATIVE_VEDIO = "RELATIVE_VEDIO";
    //获取视频播放量
    public static final String GET_VEDIO_NUM = "GET_VEDIO_NUM";
    //获取视频评价数
    public static final String GET_VEDIO_COMMENT_NUM = "GET_VEDIO_COMMENT_NUM";
    //获取视频点赞数
    public static final String GET_VEDIO_LINK_NUM = "GET_VEDIO_LINK_NUM";
    //获取视频批评数
    public static final String GET_VEDIO_DISLINK_NUM = "GET_VEDIO_DISLINK_NUM";
    //获取视频收藏数
    public static final String GET_VEDIO_COLLECT_NUM = "GET_VEDIO_COLLECT_NUM";
    //收藏视频
    public static final String COLLECT_VEDIO = "COLLECT_VEDIO";
    //获取视频问答
    public static final String LOOK_VEDIO_COMMENT = "LOOK_VEDIO_COMMENT";
    //获取视频问答
    public static final String LOOK_VEDIO_COMMENT1 = "LOOK_VEDIO_COMMENT1";
    //获取视频问答
    public static final String LOOK_VEDIO_COMMENT2 = "LOOK_VEDIO_COMMENT2";
    //评论问答
    public static final String POST_VEDIO_COMMENT = "POST_VEDIO_COMMENT";
    //举报评论问答
    public static final String REPORT_VEDIO_COMMENT = "REPORT_VEDIO_COMMENT";
    //举报视频
    public static final String REPORT_VEDIO = "REPORT_VEDIO";
    //删除视频评论
    public static final String DEL_VIDEO_COMMENT = "DEL_VIDEO_COMMENT";
    //获取关于我们
    public static final String GET_ABOUT = "GET_ABOUT";
    //获取软件协议
    public static final String SERVICE_AGREEMENT = "SERVICE_AGREEMENT";



}
