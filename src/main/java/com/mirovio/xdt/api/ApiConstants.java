package com.mirovio.xdt.api;

// API接口常量
public class ApiConstants {


    ///用户绑定支付宝
    public static final String BIND_WALLET = "bind_wallet";
    //静默登录
    public static final String USER_LOGIN_SILENCE = "user_login_silence";
    //修改用户信息
    public static final String EDIT_USER_INFO = "edit_user_info";
    //上传头像到服务器
    public static final String UPLOAD_USER_ICON = "upload_user_icon";


//订单相关

    public static final String ORDER = "order";
    //获取订单列表
    public static final String GET_ORDER_LIST = "get_order_list";
    //编辑订单
    public static final String EDIT_ORDER_STATUS = "edit_order_status";
    //获取订单详情
    public static final String GET_ORDER_DETAIL = "get_order_detail";
    //编辑订单的物流信息
    public static final String SET_LOGISTICS = "set_logistics";
    //获取订单物流信息
    public static final String GET_LOGISTICS = "getLogistics";
    //获取所有物流编码
    public static final String QUERY_LOGISTICS_CODE = "query_logistics_code";
    //查询物流信息
    public static final String QUERY_LOGISTICS = "query_logistics";


    //商品

    public static final String COMM = "comm";
    //创建商品
    public static final String CREATE_COMM = "create_comm";
    //获取商品名称
    public static final String GET_COMM_NAME = "get_comm_name";
    //编辑商品状态
    public static final String EDIT_COMM_STATUS = "edit_comm_status";
    //获取商品列表
    public static final String GET_COMM_LIST = "get_comm_list";
    //获取商品图片
    public static final String GET_COMM_IMAGES = "get_comm_images";
    //获取商品规格
    public static final String GET_COMM_SPEC = "get_comm_spec";
    //创建二维码
    public static final String CREATE_QRCODE = "create_qrcode";
    //获取二维码
    public static final String GET_QRCODE = "get_qrcode";
    //编辑商品
    public static final String EDIT_COMM = "edit_comm";
    //获取商品详情
    public static final String GET_COMM_DETAIL = "get_comm_detail";



    ///收益

    public static final String INCOME = "income";
    //获取用户余额
    public static final String GET_USER_INCOME = "get_user_income";
    //获取收益明细列表
    public static final String GET_INCOME_LIST = "get_income_list";



    ///模板
    public static final String TEMPLATE = "template";
    //申请提现
    public static final String APPLY_WITHDRAW = "apply_withdraw";
    //获取提现记录列表
    public static final String GET_WITHDRAW_LIST = "get_withdraw_list";
    //获取提现状态
    public static final String GET_WITHDRAW_STATUS = "get_withdraw_status";
    //获取盈亏明细
    public static final String PROFIT_LOSS_DETAIL = "profit_loss_detail";


    //App
    public static final String APP = "app";
    //app配置信息
    public static final String APP_CONFIG = "app_config";
    //获取最新版本号
    public static final String APP_GRADE = "app_grade";
    //下载最新版本
    public static final String APP_UPGRADE = "app_upgrade";
    //反馈意见
    public static final String APP_OPINION = "app_opinion";
    //获取广告
    public static final String APP_AD = "app_ad";
    //获取app活动列表
    public static final String APP_ACTIVITY = "app_activity";
    //获取首页模板列表
    public static final String APP_INDEX = "app_index";

    //根据关键字获取模版列表
    public static final String GET_TEMPLATE_LIST = "get_template_list";
    //获取模版内容
    public static final String GET_TEMPLATE_CONTENT = "get_template_content";
    //获取模版类别
    public static final String GET_TEMPLATE_CATEGORY = "get_template_category";
    //增加模版热度
    public static final String ADD_TEMPLATE_HOT = "add_template_hot";
    //获取模版留言
    public static final String GET_TEMPLATE_COMMENTS = "get_template_comments";
    //获取代理列表
    public static final String GET_PROXY_LIST = "get_proxy_list";


//专辑

    public static final String ALBUM = "album";
    //获取所有专辑
    public static final String GET_ALBUMS = "get_albums";
    //创建专辑
    public static final String CREATE_ALBUM = "create_album";
    //重命名专辑
    public static final String RENAME_ALBUM = "rename_album";
    //删除专辑
    public static final String DELETE_ALBUM = "delete_album";
    //获取专辑图片列表
    public static final String GET_ALBUM_IMAGES = "get_album_images";
    //移动专辑图片
    public static final String MOVE_ALBUM_IMAGES = "move_album_images";
    //添加专辑图片
    public static final String ADD_ALBUM_IMAGES = "add_album_images";
    //删除专辑图片
    public static final String DELETE_ALBUM_IMAGES = "delete_album_images";

    //获取授权专辑列表
    public static final String GET_SHARE_ALBUMS = "get_share_albums";


//用户

    public static final String USER = "user";
    //验证手机号码
    public static final String CHECK_PHONE = "check_phone";
    //用户注册
    public static final String USER_REGISTER = "user_register";
    //用户登录
    public static final String USER_LOGIN = "user_login";
    //修改密码
    public static final String CHANGE_PASSWORD = "change_password";
    //第三方登录
    public static final String THIRD_LOGIN = "third_login";
    //发送短信验证码
    public static final String SEND_MESSAGE = "send_message";
    //验证短信码
    public static final String VALIDATE_MESSAGE = "validate_message";

    //获取用户信息
    public static final String GET_USER_INFO = "get_user_info";
}
