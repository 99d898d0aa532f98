package com.dorderel.fivecattle.http;

import com.dorderel.fivecattle.MyApplication;
import com.dorderel.fivecattle.tool.SharedPreferencesUtil;

/**
 * @描述: 所有的http请求在 HttpUrl里面配置
 */

public class HttpUrl {

    //正式服务器地址
    public static String BASE_URL = SharedPreferencesUtil.getString(MyApplication.getContext(), "base_url", "https://api.shop.example/");


    //图片地址
    public static String IMGET_BASE_URL = SharedPreferencesUtil.getString(MyApplication.getContext(), "base_image_url", "https://api.shop.example/");


    /**
     * ===============================================================>注册相关开始
     */
    /**
     * 发送验证码
     */
    public static String SEND_CODE_URL = BASE_URL + "api/users/send_code";

    /**
     * 验证验证码
     */
    public static String VERIFY_CODE_URL = BASE_URL + "api/users/verify_code";

    /**
     * 注册
     */
    public static String REGISTER_URL = BASE_URL + "api/users/register";

    /**
     * ===============================================================>注册相关结束
     */


    /**
     * ===============================================================>登录开始相关
     */

    /**
     * 密码登录
     */
    public static String LOGIN_URL = BASE_URL + "api/users/login";

    /**
     * 微信登录
     */
    public static String WECHAT_LOGIN_URL = BASE_URL + "api/users/wx_login";

    /**
     * 微信登录绑定手机号码
     */
    public static String WECHAT_LOGIN_BIND_PHONE_URL = BASE_URL + "api/users/bind_weixin";

    /**
     * 微信绑定
     */
    public static String BIND_WECHAT_URL = BASE_URL + "api/users/bind_weixin_token";

    /**
     * 微信解绑
     */
    public static String UNBIND_WECHAT_URL = BASE_URL + "api/users/unbind_weixin";

    /**
     * ===============================================================> 登陆相关结束
     */


    /**
     * ===============================================================> 忘记密码相关开始
     */


    /**
     * 设置登录密码
     */
    public static String SET_LOGIN_PWD_URL = BASE_URL + "api/users/set_login_pwd";

    /**
     * 重置登录密码
     */
    public static String RESET_LOGIN_PWD_URL = BASE_URL + "api/users/reset_login_pwd";

    /**
     * 忘记登陆密码
     */
    public static String FORGET_LOGIN_PWD_URL = BASE_URL + "api/users/forget_login_pwd";


    /**
     * 设置支付密码
     */
    public static String SET_PAYMENT_PWD_URL = BASE_URL + "api/users/set_payment_pwd";


    /**
     * 重置支付密码
     */
    public static String RESET_PAYMENT_PWD_URL = BASE_URL + "api/users/reset_payment_pwd";

    /**
     * 忘记支付密码
     */
    public static String FORGET_PAYMENT_PWD_URL = BASE_URL + "api/users/forget_payment_pwd";


    /**
     * 修改手机
     */
    public static String UPDATE_MOBILE_PWD_URL = BASE_URL + "api/users/update_mobile";


    /**
     * ===============================================================> 忘记密码相关结束
     */


    /**
     * ===============================================================> 首页相关开始
     */


    /**
     * 首页主要信息
     */
    public static String HOME_MAIN = BASE_URL + "api/homepage/get_home_info_new";

    /**
     * 首页热门商家列表
     */
    public static String LIST_HOT_STORE = BASE_URL + "api/homepage/list_hot_store";

    /**
     * 首页热门文章列表
     */
    public static String LIST_HOT_ARTICLE = BASE_URL + "api/find_article/list_hot";

    /**
     * 首页猜你喜欢
     */
    public static String LIST_LIKE_URL = BASE_URL + "api/homepage/list_like_new";


    /**
     * ===============================================================> 首页相关结束
     */


    /**
     * ===============================================================> 附近相关开始
     */


    /**
     * 天气预警信息
     */
    public static String GET_WATHER_INFO_URL = BASE_URL + "api/homepage/get_weather_info";

    /**
     * 获取城市列表
     */
    public static String LIST_CITY_URL = BASE_URL + "api/homepage/list_city";

    /**
     * 获取分区列表
     */
    public static String LIST_AREA_URL = BASE_URL + "api/homepage/list_area";


    /**
     * 获取商品分类
     */
    public static String LIST_CATEGORY_URL = BASE_URL + "api/homepage/list_category";

    /**
     * 附近商品分类
     */
    public static String NEARBY_LIST_CATEGORY_URL = BASE_URL + "api/nearby/list_category";

    /**
     * 附近城市分区列表
     */
    public static String NEARBY_LIST_AREA_URL = BASE_URL + "api/nearby/list_area";

    /**
     * 附近城市分区列表
     */
    public static String NEARBY_LIST_AREA2_URL = BASE_URL + "api/nearby/list_area2";

    /**
     * 商家列表
     */
    public static String NEARBY_LIST_STORE_URL = BASE_URL + "api/nearby/list_store_new";

    /**
     * 商家详情
     */
    public static String GET_STORE_INFO_URL = BASE_URL + "api/nearby/get_store_info";


    /**
     * 商家详情
     */
    public static String NEW_GET_STORE_INFO_URL = BASE_URL + "api/store_detail/get_store_info_new";


    /**
     * 获取商家详情的商品列表
     */
    public static String NEW_GET_STORE_GOODS_LIST = BASE_URL + "api/store_detail/list_store_goods";


    /**
     * 商家详情的评论列表
     */
    public static String NEW_GET_EVALUATION_LIST = BASE_URL + "api/store_detail/list_user_evaluate";

    /**
     * 商家详情的推荐列表
     */
    public static String NEW_GET_GOODS_RECOMMEND_LIST = BASE_URL + "api/store_detail/list_store_recommend";


    /**
     * 收藏商家
     */
    public static String COLLECT_STORE_URL = BASE_URL + "api/nearby/collect_store";

    /**
     * 获取商品详情
     */
    public static String GET_GOODS_INFO_URL = BASE_URL + "api/nearby/get_goods_info";


    /**
     * 获取商品详情 新
     */
    public static String NEW_GET_GOODS_INFO_URL = BASE_URL + "api/store_detail/get_goods_info";


    /**
     * 获取账单信息
     */
    public static String GET_ORDER_PREPAYMENT_URL = BASE_URL + "api/store_detail/get_bill_info_new";


    /**
     * 获取详情：商家评论
     */
    public static String LIST_USER_EVALUATE_URL = BASE_URL + "api/nearby/list_user_evaluate";

    /**
     * 获取详情：商家简介信息
     */
    public static String GET_BUSINESS_INFO = BASE_URL + "api/store_detail/get_business_info";


    /**
     * 统计举报
     */
    public static String INSERT_REPORT = BASE_URL + "api/store_detail/insert_report";

    /**
     * ===============================================================> 附近相关结束
     */


    /**
     * ===============================================================> 我的相关开始
     */

    /**
     * 获取用户信息
     */
    public static String GET_USER_INFO_URL = BASE_URL + "api/mine/get_user_info";


    /**
     * 获取个人资料信息
     */
    public static String GET_PERSINAL_INFO_URL = BASE_URL + "api/mine/get_personal_info";


    /**
     * 修改个人资料信息
     */
    public static String UPDATE_PERSINAL_INFO_URL = BASE_URL + "api/mine/update_personal_info";


    /**
     * 获取订单列表
     */
    public static String LIST_ORDER_URL = BASE_URL + "api/store_order/list_order";

    /**
     * 获取订单信息
     */
    public static String GET_ORDER_INFO_URL = BASE_URL + "api/store_order/get_order_info";


    /**
     * 获取支付信息
     */
    public static String GET_PAYMENT_INFO_URL = BASE_URL + "api/nearby/get_payment_info";


    /**
     * 支付跟新URL
     */
    public static String PAY_URL = BASE_URL + "api/nearby/change_order_paid";


    /**
     * 取消订单
     */
    public static String CANCEL_ORDER_URL = BASE_URL + "api/store_order/update_order_status";

    /**
     * 我的收藏列表
     */
    public static String LIST_COLLECT_URL = BASE_URL + "api/mine/list_collect";


    /**
     * 我的浏览记列表
     */
    public static String LIST_VISIT_LOG_URL = BASE_URL + "api/mine/list_visit_log";

    /**
     * 删除收藏
     */
    public static String DELETE_COLLECT_URL = BASE_URL + "api/mine/delete_collect";

    /**
     * 删除浏览记录
     */
    public static String DELETE_VISIT_LOG_URL = BASE_URL + "api/mine/delete_visit_log";


    /**
     * 意见反馈
     */
    public static String INSERT_FEEDBACK_URL = BASE_URL + "api/mine/insert_feedback_info";

    /**
     * 获取粉丝提示
     */
    public static String GET_FANS_INFO_URL = BASE_URL + "api/mine/get_fans_info";


    /**
     * 累计积分
     */
    public static String LIST_USER_INTEGER_URL = BASE_URL + "api/mine/list_user_integral";

    /**
     * 累计积分 新
     */
    public static String LIST_USER_INTEGER_NEW_URL = BASE_URL + "api/mine/list_user_integral_new";


    /**
     * 累计积分利息
     */
    public static String LIST_USER_CURRENT_INTEREST_URL = BASE_URL + "api/mine/list_user_current_interest";


    /**
     * 累计积分福利
     */
    public static String LIST_USER_CURRENT_WELFARE_URL = BASE_URL + "api/mine/list_user_current_welfare";


    /**
     * 累计积分抵现
     */
    public static String LIST_USER_CURRENT_CONSUME_URL = BASE_URL + "api/mine/list_user_current_consume";

    /**
     * 粉丝列表
     */
    public static String GET_LIST_FANS_URL = BASE_URL + "api/mine/list_fans";


    /**
     * 更多 -- 获取消息提示
     */
    public static String GET_MORE_RED_DOT_URL = BASE_URL + "api/notice/get_more_red_dot";

    /**
     * 更多 -- 获取消息列表
     */
    public static String LIST_NOTICE_MESSAGE_URL = BASE_URL + "api/notice/list_notice_message";

    /**
     * 更多 -- 活动列表
     */
    public static String LIST_NOTICE_ACTIVITY_URL = BASE_URL + "api/notice/list_notice_activity";


    /**
     * 更多 -- 社区列表
     */
    public static String LIST_NOTICE_COMMUNITY_URL = BASE_URL + "api/notice/list_notice_community";

    /**
     * 我的预算
     */
    public static String GET_WALLET_INFO_URL = BASE_URL + "api/mine/get_wallet_info";


    /**
     * 预算记录
     */
    public static String LIST_UESR_BUDGET_URL = BASE_URL + "api/mine/list_user_budget";

    /**
     * ===============================================================> 我的相关结束
     */


    /**
     * ===============================================================> 发现相关开始
     */


    /**
     * 获取文章分类列表
     */
    public static String LIST_FIND_CATEGORY_URL = BASE_URL + "api/find_article/list_category";

    /**
     * 文章举报类别列表
     */
    public static String ARTICLE_REPORY_TYPE_URL = BASE_URL + "api/find_article/list_article_report_type";

    /**
     * 问答列表-列出问题举报类别
     */
    public static String QUESTION_REPORY_TYPE_URL = BASE_URL + "api/find_question/list_question_report_type";

    /**
     * 文章举报
     */
    public static String INSERT_ARTICLE_REPORY_URL = BASE_URL + "api/find_article/insert_article_report";

    /**
     * 问答列表-举报问答
     */
    public static String INSERT_QUESTION_REPORY_URL = BASE_URL + "api/find_question/insert_question_report";

    /**
     * 获取文章列表
     */
    public static String LIST_ARTICLE_URL = BASE_URL + "api/find_article/list_article";


    /**
     * 获取文章详情
     */
    public static String GET_ARTICLE_INFO_URL = BASE_URL + "api/find_article/get_article_info";


    /**
     * 文章详情 -- 评论列表
     */
    public static String LIST_ARTICLE_COMMENT_URL = BASE_URL + "api/find_article/list_article_comment";


    /**
     * 文章详情 -- 喜欢列表
     */
    public static String LIST_ARTICLE_LIKE_URL = BASE_URL + "api/find_article/list_article_like";


    /**
     * 文章详情 -- 评论
     */
    public static String INSERT_ARTICLE_COMMENT_URL = BASE_URL + "api/find_article/insert_article_comment";

    /**
     * 评论列表-- 回复
     */
    public static String INSERT_ARTICLE_REOLY_URL = BASE_URL + "api/find_article/insert_article_reply";


    /**
     * 评论列表--点赞
     */
    public static String INSERT_ARTICLE_COMMENT_LIKE_URL = BASE_URL + "api/find_article/insert_article_comment_like";

    /**
     * 喜欢列表-点赞
     */
    public static String INSERT_ARTICLE_LIKE_URL = BASE_URL + "api/find_article/insert_article_like";


    /**
     * 发布文章
     */
    public static String INSERT_ARTICLE_URL = BASE_URL + "api/find_article/insert_article";

    /**
     * ===============================================================> 发现相关结束
     */


    /**
     * ===============================================================> 下单相关开始
     */
    /**
     * 获取商家营业时间
     */
    public static String LIST_BUSINESS_DATE_URL = BASE_URL + "api/nearby/list_business_date";


    /**
     * 获取购物车
     */
    public static String LIST_CART_URL = BASE_URL + "api/store_detail/list_order_goods";

    /**
     * 获取商家商品列表
     */
    public static String NEW_LIST_BUSINESS_GOODS_URL = BASE_URL + "api/store_detail/list_store_goods";

    /**
     * 下单
     */
    public static String INSERT_ORDER_URL = BASE_URL + "api/nearby/insert_order";


    /**
     * 下单 新
     */
    public static String NEW_INSERT_ORDER_URL = BASE_URL + "api/store_detail/insert_order_new";


    /**
     * 订单详情评论标签
     */
    public static String LIST_EVALUATE_TAG_URL = BASE_URL + "api/store_order/list_evaluate_tag";

    /**
     * 订单评价
     */
    public static String LIST_SCORE_EVALUATE_URL = BASE_URL + "api/store_order/list_score_evaluate";

    /**
     * 订单详情增加评论
     */
    public static String INSERT_USER_EVALUATE_URL = BASE_URL + "api/store_order/insert_user_evaluate";


    /**
     * 我的评价列表
     */
    public static String MINE_LIST_USER_EVALUATE_URL = BASE_URL + "api/mine/list_user_evaluate";

    /**
     * 分享我的邀请二维码
     */
    public static String GET_SHARE_QRCODE = BASE_URL + "api/mine/get_share_qrcode";

    /**
     * 分享订单二维码
     */
    public static String GET_SHARE_OREDER_QRCODE = BASE_URL + "api/store_order/get_share_qrcode";

    /**
     * 朋友圈信息
     */
    public static String LIST_SHARE_QRCODE = BASE_URL + "api/mine/list_share_qrcode";

    /**
     * ===============================================================> 下单相关结束
     */


    /**
     * 社区
     */

    /**
     * 问答列表
     */
    public static String LIST_QUESTION_URL = BASE_URL + "api/find_question/list_question";

    /**
     * 社区模块问答列表
     */
    public static String COMMUNITY_LIST_QUESTION_URL = BASE_URL + "api/community/list_question";

    /**
     * 获取问题详情
     */
    public static String GET_QUESTION_INFO = BASE_URL + "api/find_question/get_question_info";


    /**
     * 问答详情 - 回答详情列表
     */
    public static String LIST_QUESTION_COMMENT = BASE_URL + "api/find_question/list_question_comment";


    /**
     * 问答详情 - 回答问题
     */
    public static String INSERT_QUESTION_COMMENT = BASE_URL + "api/find_question/insert_question_comment";


    /**
     * 问答回复列表-回复
     */

    public static String INSERT_QUESTION_REPLY = BASE_URL + "api/find_question/insert_question_reply";


    /**
     * 问答回复列表-点赞
     */
    public static String INSERT_QUESTION_COMMENT_LIKE_URL = BASE_URL + "api/find_question/insert_question_comment_like";


    /**
     * 回答列表-点赞
     */
    public static String INSERT_QUESTION_LIKE_URL = BASE_URL + "api/find_question/insert_question_like";


    /**
     * 获取我的主页信息
     */
    public static String GET_PERSONAL_INFO_URL = BASE_URL + "api/community/get_personal_info";


    /**
     * 我的订阅列表
     */
    public static String LIST_SUBSCRIBE_URL = BASE_URL + "api/community/list_subscribe";

    /**
     * 取消订阅
     */
    public static String DELETE_SUBSCRIBE_URL = BASE_URL + "api/community/delete_subscribe";

    /**
     * 屏蔽文章
     */
    public static String SHIELD_ARTICE_URL = BASE_URL + "api/community/shield_article";

    /**
     * 删除文章
     */
    public static String DELETE_ARTICLE_URL = BASE_URL + "api/community/delete_article";

    /**
     * 删除问题
     */
    public static String DELETE_QUESTION_URL = BASE_URL + "api/community/delete_question";

    /**
     * 关注列表
     */
    public static String LIST_FANS_URL = BASE_URL + "api/community/list_fans";


    /**
     * 分享列表
     */
    public static String LIST_SHARE_URL = BASE_URL + "api/community/list_share";

    /**
     * 文章列表
     */
    public static String COMMUNITY_LIST_ARTICLE_URL = BASE_URL + "api/community/list_article";

    /**
     * 添加订阅
     */
    public static String INSERT_SUBSCRIBE_URL = BASE_URL + "api/community/insert_subscribe";


    /**
     * 添加分享
     */
    public static String INSERT_SHARE_URL = BASE_URL + "api/community/insert_share";


    /**
     * 添加用户推荐
     */
    public static String INSERT_USER_RECOMMEND_URL = BASE_URL + "api/find/insert_user_recommend";


    /**
     * 添加问题
     */
    public static String INSERT_QUESTION_URL = BASE_URL + "api/find_question/insert_question";

    /**
     * 问答标签
     */
    public static String LIST_TAG_URL = BASE_URL + "api/find_question/list_tag";

    /**
     * 用户回答问题
     */
    public static String ANSWER_QUESTION_URL = BASE_URL + "api/find_question/answer_question";

    /**
     * 加盟代理
     */
    public static String INSERT_JOIN_AGENT_URL = BASE_URL + "api/mine/insert_join_agent";

    /**
     * ===============================================================> 发票列表
     */
    /**
     * 发票列表
     */
    public static String LIST_INVOICE_URL = BASE_URL + "api/mine_invoice/list_invoice";

    /**
     * 添加发票
     */
    public static String INSERT_INVOICE_URL = BASE_URL + "api/mine_invoice/insert_invoice";


    /**
     * 删除发票列表
     */
    public static String DELETE_INVOICE_URL = BASE_URL + "api/mine_invoice/delete_invoice";

    /**
     * 设置默认发票
     */
    public static String SET_DEFAULT_INVOICE_URL = BASE_URL + "api/mine_invoice/set_default_invoice";


    /**
     * 获取发票信息
     */
    public static String GET_INVOICE_INFO_URL = BASE_URL + "api/mine_invoice/get_invoice_info";


    /**
     * ===============================================================>  银行卡列表
     */
    /**
     * 银行列表
     */
    public static String LIST_BANK_URL = BASE_URL + "api/mine_card/list_bank";

    /**
     * 银行卡列表
     */
    public static String LIST_CARD_URL = BASE_URL + "api/mine_card/list_card";


    /**
     * 获取银行卡信息
     */
    public static String GET_CARD_INFO_URL = BASE_URL + "api/mine_card/get_card_info";


    /**
     * 验证密码
     */
    public static String VALIDATE_PWD_URL = BASE_URL + "api/mine_card/validate_pwd";


    /**
     * 添加银行卡
     */
    public static String INSERT_CARD_URL = BASE_URL + "api/mine_card/insert_card";

    /**
     * 更新卡
     */
    public static String UPDATE_CARD_URL = BASE_URL + "api/mine_card/update_card";

    /**
     * 下单支付
     */
    public static String ORDER_PAY_URL = BASE_URL + "api/nearby/order_payment";

    /**
     * 下单支付 新
     */
    public static String ORDER_PAY_NEW_URL = BASE_URL + "api/nearby/order_payment_new";

    /**
     * 商家核销，获取二维码
     */
    public static String GET_ORDER_CODE_URL = BASE_URL + "api/store_order/get_order_code";

    /**
     * 获取版本信息
     */
    public static String GET_VERSION_INFO_URL = BASE_URL + "api/service_center/get_version_info";

    /**
     * 删除订单
     */
    public static String DELE_ODER_URL = BASE_URL + "api/store_order/delete_order";

    /**
     * 获取住客
     */
    public static String GET_FJUSER_INFO = BASE_URL + "api/hotel/list_residents";


    /**
     * 酒店下单
     */
    public static String GET_HOTL_ORDER_INFO = BASE_URL + "api/mer_store_detail/insert_order_new_youyusf";


    /**
     * 酒店商品列表
     */
    public static String GET_HOTL_INFO = BASE_URL + "api/mer_store_detail/list_store_goods_youyusf";


    /**
     * 酒店商品详情
     */
    public static String GET_HOTL_DETIL_INFO = BASE_URL + "api/mer_store_detail/get_goods_info_youyusf";

    /**
     * 删除住客
     */
    public static String DELE_RESIDENT = BASE_URL + "api/hotel/delete_residents";

    /**
     * 更新住客
     */
    public static String CHANGE_RESIDENT = BASE_URL + "api/hotel/update_residents";

    /**
     * 常见问题
     */
    public static final String GET_PROBLEM_COMMON = BASE_URL + "api/mine/list_common_problem";
    /**
     * 获取常见问题答案
     */
    public static final String GET_ANSWER_INFO = BASE_URL + "api/mine/get_common_problem_info";

    /**
     * 获取预约时间
     */
    public static final String GET_ARRIVAL_TIME = BASE_URL + "api/store_detail/get_appointment_arrival_time";

    /**
     * 确认桌号
     */
    public static final String BIND_NUMBER_ZZ = BASE_URL + "api/store_order/confirm_table_num";

    /**
     * 获取支付方式
     */
    public static final String GET_PAY_WAY = BASE_URL + "api/store_detail/get_payment_method";


    /**
     * 积分规则
     */
    public static String SCORE_RULE_URL = BASE_URL + "h5/score_rule.html";

    /**
     * 开店协议
     */
    public static String AGREEMENT_URL = BASE_URL + "h5/agreement.html";

    /**
     * 用户协议
     */
    public static String USER_AGREEMENT_URL = BASE_URL + "h5/user_agreement.html";

    /**
     * 在线客服
     */
    public static String KF_ON_LINE_URL = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=";

    /**
     * 评分问题
     */
    public static String KF_SCORE_QUESTION_URL = BASE_URL + "h5/kf_score_question.html";

    /**
     * 订单取消
     */
    public static String KF_ORDER_CANCLE_URL = BASE_URL + "h5/kf_order_cancel.html";

    /**
     * 投诉
     */
    public static String KF_COMPLAINT_URL = BASE_URL + "h5/kf_complaint.html";

    /**
     * 商家合作
     */
    public static String KF_COOPERATION_URL = BASE_URL + "h5/kf_cooperation.html";

    /**
     * 用户协议
     */
    public static String USER_AGREEMENT = BASE_URL + "h5/user_agreement.html";


    /**
     * 隐私协议
     */
    public static String PRIVACY_AGREEMENT = BASE_URL + "h5/privacy_agreement.html";

    /**
     * 获取城市列表
     */
    public static final String LIST_CITY = BASE_URL + "api/mini_homepage/list_city";


    /**
     * 获取分区列表
     */
    public static final String LIST_AREA = BASE_URL + "api/mini_homepage/list_area";


    /**
     * 首页获取数据
     */
    public static final String GET_HOME_INFO = BASE_URL + "api/mini_homepage/get_home_info";

    /**
     * 首页更多 - 活动优惠
     */
    public static final String LIST_STORE_MORE = BASE_URL + "api/mini_homepage/list_store_more";

    /**
     * 首页更多 - 文章
     */
    public static final String LIST_ARTICLE = BASE_URL + "api/find_article/list_article";

    /**
     * 首页更多 - 精选列表
     */
    public static final String LIST_STORE_CHOICE_MORE = BASE_URL + "api/mini_homepage/list_store_choice_more";


    /**
     * 首页商品分类
     */
    public static final String LIST_CATEGORY = BASE_URL + "api/mini_homepage/list_category";


    /**
     * 商品分类
     */
    public static final String STORE_LIST_CATEGORY = BASE_URL + "api/nearby/list_category";

    /**
     * 城市分区列表
     */
    public static final String STORE_LIST_AREA = BASE_URL + "api/nearby/list_area2";

    /**
     * 商品排序列表
     */
    public static final String LIST_SORT = BASE_URL + "api/nearby/list_sort";


    /**
     * 新的获取商家列表 新
     */
    public static final String LIST_STORE_NEW = BASE_URL + "api/nearby/list_store_new";

    /**
     * 首页热门店铺更多
     */
    public static final String LIST_STORE_SAVE_MORE = BASE_URL + "api/mini_homepage/list_store_save_more";


    /**
     * 获取热门店铺列表
     */
    public static final String LIST_HOT_STORE_NEW = BASE_URL + "api/mini_homepage/list_hot_store";


    /**
     * 搜索商家列表
     */
    public static final String LIST_STORE_SEARCH = BASE_URL + "api/mini_homepage/list_store_search";


    /**
     * 获取历史订单列表
     */
    public static final String LIST_ORDER_NEW = BASE_URL + "api/store_order/list_order_new";


    /**
     * 取消退款申请
     */
    public static final String GODADDY_CANCEL_MONEY = BASE_URL + "api/mine_refund/cancel_refund";

    /**
     * 获取退款申请信息
     */
    public static final String GET_GODADDY_INFO = BASE_URL + "api/mine_refund/get_refund_info";

    /**
     * 是否开启退款申请，等属性
     */
    public static final String GET_ISGODADDY = BASE_URL + "api/mine_refund/get_config_info";

    /**
     * 提交退款申请
     */
    public static final String SUMBIT_GODADDY = BASE_URL + "api/mine_refund/insert_refund";

    /**
     * 获取定位
     */
    public static final String GET_DINGWEI = BASE_URL + "api/mini_program/get_current_location";


    /**
     * 提现配置信息
     */
    public static String IS_OPEN_WITHDRAWAL_URL = BASE_URL + "api/mine_budget/get_config_info";


    /**
     * 提现
     */
    public static String WITHDRAWAL_URL = BASE_URL + "api/mine_budget/insert_withdrawal";


    /**
     * 累计积分兑换
     */
    public static String EXCHANGE_INTEGRAL_URL = BASE_URL + "api/mine/exchange_integral";

    /**
     * 引荐人信息
     */
    public static String GET_REFERENCE_INFO_URL = BASE_URL + "api/mine/get_reference_info";

}
