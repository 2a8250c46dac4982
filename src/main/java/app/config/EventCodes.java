package app.config;

/**
 * Message types of app.message.MessageBus. Each sender posts under the first name of a line; the
 * names after it are what its listeners call the same event, so they share its value.
 */
public class EventCodes {

    // 依次递增分配的事件码（正数，与 StatusCodes 的负数不重叠）
    public static int lastCode = 1;

    // 账号
    public static final int LOGOUT = lastCode++,
                            loginStateChanged = lastCode++, LOGIN_STATE_CHANGED = loginStateChanged,
                            loginResult = lastCode++, LOGIN_SUCCESS = loginResult, LOGIN = loginResult,
                            REGISTER = lastCode++,
                            REGISTER_RESULT = lastCode++,
                            SEND_SMS_CODE = lastCode++, SMS_SENT = SEND_SMS_CODE, SEND_CODE = SEND_SMS_CODE,
                            eventSendCode = SEND_SMS_CODE, codeEvent = SEND_SMS_CODE,
                            AREA_CODE_CHANGED = lastCode++, eventAreaCode = AREA_CODE_CHANGED,
                            VERIFY_CODE_IMAGE = lastCode++,
                            VERIFY_CODE_RESULT = lastCode++,
                            BIND_PHONE = lastCode++,
                            BIND_WX = lastCode++,
                            CHANGE_PASSWORD = lastCode++,
                            CANCEL_ACCOUNT = lastCode++,
                            tokenEvent = lastCode++,
                            eventCheckPassword = lastCode++,
                            eventVerifyCode = lastCode++,
                            eventModifyPhone = lastCode++,
                            OTHER_DEVICE_LOGIN = lastCode++,
                            OPEN_DAILY = lastCode++;

    // 系统
    public static final int NEW_APK_VERSION = lastCode++, NEW_VERSION = NEW_APK_VERSION,
                            FAQ_CLASSIFIES_RESULT = lastCode++, FAQ_CLASSIFIES = FAQ_CLASSIFIES_RESULT,
                            FAQ_INFO_RESULT = lastCode++, FAQS = FAQ_INFO_RESULT,
                            FAQ_GOOD_RESULT = lastCode++, FAQ_DATA = FAQ_GOOD_RESULT,
                            ACTIVITY_UPDATED = lastCode++,
                            VIDEO_SETTING_CHANGED = lastCode++;

    // 用户
    public static final int UPDATE_USER_INFO = lastCode++, CURRENT_USER = UPDATE_USER_INFO,
                            USER_INFO_CHANGED = UPDATE_USER_INFO, USER_INFO_UPDATED = UPDATE_USER_INFO,
                            USER_INFO_CHANGE = UPDATE_USER_INFO, identityChanged = UPDATE_USER_INFO,
                            refreshEvent = UPDATE_USER_INFO,
                            USER_MAIN = lastCode++, MESSAGE_COUNT_CHANGED = USER_MAIN, MESSAGE_NUM_CHANGED = USER_MAIN,
                            USER_INFO = lastCode++, USER_DATA = USER_INFO, UPDATE_USER = USER_INFO,
                            FANS = lastCode++,
                            FOLLOWS = lastCode++,
                            BLOCKS = lastCode++,
                            SCHOOLS = lastCode++, SEARCH_SCHOOLS = SCHOOLS,
                            UPLOAD_SCHOOL = lastCode++,
                            SEND_FEEDBACK = lastCode++,
                            FEEDBACK = lastCode++, FEEDBACK_DATA_UPDATE = FEEDBACK,
                            COLLECTIONS = lastCode++, GET_COLLECTIONS = COLLECTIONS,
                            ORDERS = lastCode++, LIVE_SIZE = ORDERS,
                            REPORT = lastCode++;

    // 钱包
    public static final int UPDATE_WALLET = lastCode++,
                            GET_WALLET_RECORDS = lastCode++,
                            GET_TRANSFER_ORDERS = lastCode++,
                            GET_PAY_ORDER = lastCode++,
                            CHECK_PAY_ORDER = lastCode++,
                            TRANSFER_WALLET = lastCode++;

    // 平台直播
    public static final int PLATFORM_LIVES = lastCode++, LIVE_LIST = PLATFORM_LIVES,
                            PLATFORM_LIVE_REMOVED = lastCode++, LIVE_ERROR = PLATFORM_LIVE_REMOVED,
                            PLATFORM_LIVE_UPDATE = lastCode++, LIVE_DATA = PLATFORM_LIVE_UPDATE,
                            LIVE_DATA_UPDATED = PLATFORM_LIVE_UPDATE, LIVE_DATA_UPDATE = PLATFORM_LIVE_UPDATE,
                            LIVE_DATA_CHANGED = PLATFORM_LIVE_UPDATE, LIVE_UPDATED = PLATFORM_LIVE_UPDATE,
                            LIVE_DATA_RESULT = PLATFORM_LIVE_UPDATE,
                            PLATFORM_LIVE_COMMENTS = lastCode++, COMMENTS_LOADED = PLATFORM_LIVE_COMMENTS,
                            PLATFORM_LIVE_WORDS = lastCode++, GET_LIVE_WORDS = PLATFORM_LIVE_WORDS,
                            PLATFORM_LIVE_ORDERS = lastCode++, LIVE_ORDER_LIST = PLATFORM_LIVE_ORDERS,
                            PLATFORM_LIVE_FEELINGS = lastCode++, SUBMIT_FEELINGS = PLATFORM_LIVE_FEELINGS,
                            PLATFORM_LIVE_ORDER = lastCode++, LIVE_ORDER_RESULT = PLATFORM_LIVE_ORDER,
                            PLATFORM_LIVE_COMMENT = lastCode++, COMMENT_SENT = PLATFORM_LIVE_COMMENT,
                            PLATFORM_LIVE_CLOCK_IN = lastCode++;

    // 私信、通知
    public static final int CHAT_LIST_ITEM = lastCode++, CHAT_DATA = CHAT_LIST_ITEM,
                            CHAT_LIST = lastCode++, LIST_SIZE = CHAT_LIST,
                            DEL_CHAT_LIST = lastCode++,
                            CHAT_LIST_UPDATE = lastCode++, LIST_RESET = CHAT_LIST_UPDATE,
                            READ_CHAT_LIST = lastCode++,
                            USER_CHAT = lastCode++, CHAT_UPDATED = USER_CHAT,
                            DEL_USER_CHAT = lastCode++,
                            GOOD_NOTIFY_LIST = lastCode++, GOOD_NOTIFIES = GOOD_NOTIFY_LIST,
                            DEL_GOOD_NOTIFY = lastCode++, GOOD_NOTIFY_REMOVE = DEL_GOOD_NOTIFY,
                            READ_GOOD_NOTIFY = lastCode++,
                            COMMENT_NOTIFY_LIST = lastCode++, COMMENT_NOTIFY = COMMENT_NOTIFY_LIST,
                            DEL_COMMENT_NOTIFY = lastCode++,
                            READ_COMMENT_NOTIFY = lastCode++,
                            FAN_NOTIFY_LIST = lastCode++,
                            DEL_FAN_NOTIFY = lastCode++,
                            READ_FAN_NOTIFY = lastCode++,
                            USER_MESSAGE_LIST = lastCode++, USER_MESSAGE = USER_MESSAGE_LIST, NEW_MESSAGE = USER_MESSAGE_LIST,
                            READ_USER_MESSAGE = lastCode++,
                            DEL_USER_MESSAGE = lastCode++;

    // 动态、评论
    public static final int classifyList = lastCode++, CLASSIFIES_CHANGED = classifyList, CLASSIFIES_UPDATED = classifyList,
                            userDailies = lastCode++,
                            dailyComments = lastCode++, DAILY_COMMENTS = dailyComments, GET_DAILY_COMMENTS = dailyComments,
                            dailiesByClassify = lastCode++, CLASSIFY_LIST = dailiesByClassify,
                            videosByClassify = lastCode++, CLASSIFY = videosByClassify,
                            recommendDailies = lastCode++, MIXED_LIST = recommendDailies,
                            recommendVideos = lastCode++, RECOMMEND_SIZE = recommendVideos,
                            uploadDaily = lastCode++,
                            deleteDaily = lastCode++, DELETE_DAILY = deleteDaily, DAILY_FINISH = deleteDaily,
                            commentDaily = lastCode++, ADD_COMMENT = commentDaily, DAILY_OWNER_COMMENTS = commentDaily,
                            dailyGoods = lastCode++,
                            dailyDeleted = lastCode++, HIDE_DAILY = dailyDeleted, DAILY_DELETE = dailyDeleted,
                            dailyRecommend = lastCode++,
                            dailyDetail = lastCode++,
                            dailyCommentById = lastCode++, GET_COMMENT = dailyCommentById,
                            deleteComment = lastCode++, DAILY_COMMENT_DELETE = deleteComment,
                            dailyData = lastCode++, DAILY_DATA = dailyData, DAILY_DATA_UPDATE = dailyData,
                            DAILY_DATA_UPDATED = dailyData, DAILY_DATA_CHANGED = dailyData, DAILY_UPDATED = dailyData,
                            GET_DAILY = dailyData,
                            commentData = lastCode++, UPDATE_COMMENT = commentData, COMMENT_ADD = commentData;
}
