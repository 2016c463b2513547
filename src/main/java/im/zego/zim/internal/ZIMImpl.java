/*
 * Implements the ZIM API by turning each asynchronous call into a numbered request. genSeq draws
 * the next number from a per-instance counter, and the caller's callback is stored in a public map
 * under that number; for sends and local inserts the message object is stored as well. The request
 * then goes with the native handle to ZIMGenMethod, after entity, list and config arguments are
 * converted through ZIMCovert. The number is the only link between a stored callback and the
 * outcome of its request. createZIM validates the library version and context, obtains a nonzero
 * handle and registers the new instance in a static handle map, which getZIMInstance and
 * getInstance read and destroy removes from.
 */
package im.zego.zim.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallEndSentCallback;
import im.zego.zim.callback.ZIMCallInvitationListQueriedCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallJoinSentCallback;
import im.zego.zim.callback.ZIMCallQuitSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMCallingInvitationSentCallback;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationMessageReceiptReadSentCallback;
import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMConversationPinnedListQueriedCallback;
import im.zego.zim.callback.ZIMConversationPinnedStateUpdatedCallback;
import im.zego.zim.callback.ZIMConversationQueriedCallback;
import im.zego.zim.callback.ZIMConversationTotalUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMConversationUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMConversationsAllDeletedCallback;
import im.zego.zim.callback.ZIMConversationsSearchedCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMGroupAttributesOperatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesQueriedCallback;
import im.zego.zim.callback.ZIMGroupAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMGroupCreatedCallback;
import im.zego.zim.callback.ZIMGroupDismissedCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupJoinedCallback;
import im.zego.zim.callback.ZIMGroupLeftCallback;
import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberNicknameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMemberRoleUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMembersSearchedCallback;
import im.zego.zim.callback.ZIMGroupMessageReceiptMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNoticeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
import im.zego.zim.callback.ZIMGroupsSearchedCallback;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMediaDownloadedCallback;
import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.callback.ZIMMessageInsertedCallback;
import im.zego.zim.callback.ZIMMessageLocalExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageReactionAddedCallback;
import im.zego.zim.callback.ZIMMessageReactionDeletedCallback;
import im.zego.zim.callback.ZIMMessageReactionUserListQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsInfoQueriedCallback;
import im.zego.zim.callback.ZIMMessageReceiptsReadSentCallback;
import im.zego.zim.callback.ZIMMessageRevokedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMMessagesGlobalSearchedCallback;
import im.zego.zim.callback.ZIMMessagesSearchedCallback;
import im.zego.zim.callback.ZIMRoomAttributesBatchOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberAttributesListQueriedCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.callback.ZIMRoomMembersAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomMembersAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomMembersQueriedCallback;
import im.zego.zim.callback.ZIMRoomOnlineMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUserExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMUserNameUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMCacheConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallInvitationQueryConfig;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallJoinConfig;
import im.zego.zim.entity.ZIMCallQuitConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallingInviteConfig;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMConversationSearchConfig;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMGeofencingType;
import im.zego.zim.enums.ZIMMediaFileType;
import im.zego.zim.internal.generated.ZIMBridge;
import im.zego.zim.internal.generated.ZIMCovert;
import im.zego.zim.internal.generated.ZIMGenMethod;
import im.zego.zim.internal.util.ZIMLogUtil;
import im.zego.zim.internal.util.ZIMSysUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ZIMImpl extends ZIM {

    /**
     * Native handle passed as the first argument to every per-instance ZIMGenMethod call and used
     * as this object's key in zimHandleMap. It is set once in the constructor, and since createZIM
     * constructs an instance only when create returns a nonzero value, it is never 0.
     */
    private final long handle;

    /**
     * The Context handed to createZIM, kept as passed; createZIM throws before construction when
     * it is null, so this field is never null.
     */
    public final Context context;

    /**
     * Counter behind genSeq; it starts at 0, so the first request of an instance is numbered 1. It
     * is per instance, so two instances can issue the same number, but each instance also has its
     * own callback maps, so the numbers never meet in one map.
     */
    private AtomicInteger sequence = new AtomicInteger(0);

    /**
     * Null until setEventHandler is called; public and not final, so it can be reassigned at any
     * time and readers see the last value written.
     */
    public ZIMEventHandler eventHandler;

    /**
     * Caller's message objects for send and local-insert requests, keyed by the same sequence
     * number as the matching callback in messageSentCallbacks, mediaMessageSentCallbacks or
     * messageInsertedCallback. Keeping the original object lets a result be tied back to exactly
     * what the caller passed, not just to the value ZIMCovert.getGenMessage produced. It is a
     * plain HashMap with no locking in this class.
     */
    public final HashMap<Integer, ZIMMessage> messageObjMap = new HashMap<>();

    /**
     * Each callback map maps a sequence number to the callback of one kind of request; they are
     * public so code holding the number can fetch the callback. One counter numbers every request
     * of the instance, so a given number lands in only one callback map until the counter wraps.
     */
    public final  HashMap<Integer, ZIMLogUploadedCallback> logUploadedCallbacks = new HashMap<>();

    /**
     * Shared by both login overloads, with and without a token.
     */
    public final  HashMap<Integer, ZIMLoggedInCallback> loggedInCallbacks = new HashMap<>();

    /**
     * Filled by renewToken.
     */
    public final  HashMap<Integer, ZIMTokenRenewedCallback> tokenRenewedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMUserNameUpdatedCallback> userNameUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMUserAvatarUrlUpdatedCallback> userAvatarUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMUserExtendedDataUpdatedCallback> userExtendedDataUpdatedCallbacks = new HashMap<>();

    /**
     * Filled by queryUsersInfo.
     */
    public final  HashMap<Integer, ZIMUsersInfoQueriedCallback> usersInfoQueriedCallbacks = new HashMap<>();

    /**
     * Filled by queryHistoryMessage.
     */
    public final  HashMap<Integer, ZIMMessageQueriedCallback> messageQueriedCallbacks = new HashMap<>();

    /**
     * Filled by searchGlobalLocalMessages, the search that takes no conversation.
     */
    public final  HashMap<Integer, ZIMMessagesGlobalSearchedCallback> messageGlobalSearchCallbacks = new HashMap<>();

    /**
     * Filled by searchLocalMessages, the per-conversation search.
     */
    public final  HashMap<Integer, ZIMMessagesSearchedCallback> messageSearchCallbacks = new HashMap<>();

    /**
     * Filled by searchLocalConversations, despite its message-search name.
     */
    public final  HashMap<Integer, ZIMConversationsSearchedCallback> conversationMessageGlobalSearchCallbacks = new HashMap<>();

    /**
     * Filled by updateMessageLocalExtendedData.
     */
    public final  HashMap<Integer, ZIMMessageLocalExtendedDataUpdatedCallback> messageLocalExtendedDataUpdatedCallbacks = new HashMap<>();

    /**
     * Shared by sendPeerMessage, sendRoomMessage, sendGroupMessage and sendMessage;
     * sendMediaMessage uses the next map instead, though all of them also write messageObjMap.
     */
    public final  HashMap<Integer, ZIMMessageSentCallback> messageSentCallbacks = new HashMap<>();
    
    public final  HashMap<Integer, ZIMMediaMessageSentCallback> mediaMessageSentCallbacks = new HashMap<>();

    /**
     * Filled by downloadMediaFile, the one media call that does not also store its message in
     * messageObjMap.
     */
    public final  HashMap<Integer, ZIMMediaDownloadedCallback> mediaDownloadedCallbacks = new HashMap<>();

    /**
     * Shared by both createRoom overloads.
     */
    public final  HashMap<Integer, ZIMRoomCreatedCallback> roomCreatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMRoomJoinedCallback> roomJoinedCallbacks = new HashMap<>();

    /**
     * Filled by enterRoom, separate from the joinRoom map above.
     */
    public final  HashMap<Integer, ZIMRoomEnteredCallback> roomEnteredCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMRoomLeftCallback> roomLeftCallbacks = new HashMap<>();

    /**
     * Filled by queryRoomOnlineMemberCount.
     */
    public final  HashMap<Integer, ZIMRoomOnlineMemberCountQueriedCallback> onlineCountQueriedCallbacks = new HashMap<>();

    /**
     * Filled by queryRoomMemberList, the paged query driven by a config.
     */
    public final  HashMap<Integer, ZIMRoomMemberQueriedCallback> roomMemberQueriedCallbacks = new HashMap<>();

    /**
     * Filled by queryRoomMembers, the lookup by explicit user IDs.
     */
    public final  HashMap<Integer, ZIMRoomMembersQueriedCallback> roomMembersQueriedCallbacks = new HashMap<>();

    /**
     * Shared by deleteMessages and deleteAllMessage, so the same callback type serves both
     * selective and whole-conversation deletion.
     */
    public final  HashMap<Integer, ZIMMessageDeletedCallback> messageDeletedCallbacks = new HashMap<>();

    /**
     * Filled by queryConversationList.
     */
    public final  HashMap<Integer, ZIMConversationListQueriedCallback> conversationListQueriedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMConversationQueriedCallback> conversationQueriedCallbacks = new HashMap<>();

    /**
     * Filled by queryConversationPinnedList.
     */
    public final  HashMap<Integer, ZIMConversationPinnedListQueriedCallback> conversationPinnedListQueriedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMConversationPinnedStateUpdatedCallback> conversationPinnedStateUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMConversationDeletedCallback> conversationDeletedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMConversationsAllDeletedCallback> conversationsAllDeletedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMConversationUnreadMessageCountClearedCallback> conversationUnreadMessageCountClearedCallbacks = new HashMap<>();

    /**
     * Filled by clearConversationTotalUnreadMessageCount, which clears across all conversations.
     */
    public final  HashMap<Integer, ZIMConversationTotalUnreadMessageCountClearedCallback> conversationsAllUnreadMessageCountClearedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMConversationNotificationStatusSetCallback> conversationNotificationStatusSetCallbacks = new HashMap<>();

    /**
     * Shared by setRoomAttributes and deleteRoomAttributes.
     */
    public final  HashMap<Integer, ZIMRoomAttributesOperatedCallback> roomAttributesOperatedCallbacks = new HashMap<>();

    /**
     * Only endRoomAttributesBatchOperation adds here; beginRoomAttributesBatchOperation registers
     * no callback.
     */
    public final  HashMap<Integer, ZIMRoomAttributesBatchOperatedCallback> roomAttributesBatchOperatedCallbacks = new HashMap<>();

    /**
     * Filled by queryRoomAllAttributes.
     */
    public final  HashMap<Integer, ZIMRoomAttributesQueriedCallback> roomAllAttributesQueriedCallbacks = new HashMap<>();

    /**
     * Filled by queryRoomMemberAttributesList, the config-driven listing.
     */
    public final  HashMap<Integer, ZIMRoomMemberAttributesListQueriedCallback> roomMemberAttributesListQueriedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMRoomMembersAttributesOperatedCallback> roomMembersAttributesOperatedCallbacks = new HashMap<>();

    /**
     * Filled by queryRoomMembersAttributes, the lookup by user IDs.
     */
    public final  HashMap<Integer, ZIMRoomMembersAttributesQueriedCallback> roomMembersAttributesQueriedCallbacks = new HashMap<>();

    /**
     * Shared by both createGroup overloads.
     */
    public final  HashMap<Integer, ZIMGroupCreatedCallback> groupCreatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupDismissedCallback> groupDismissedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupJoinedCallback> groupJoinedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupLeftCallback> groupLeftCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupUsersInvitedCallback> groupUsersInvitedCallbacks = new HashMap<>();

    /**
     * Filled by kickGroupMembers.
     */
    public final  HashMap<Integer, ZIMGroupMemberKickedCallback> groupMemberKickedoutCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupOwnerTransferredCallback> groupOwnerTransferredCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupNameUpdatedCallback> groupNameUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupAvatarUrlUpdatedCallback> groupAvatarUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupNoticeUpdatedCallback> groupNoticeUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupInfoQueriedCallback> groupInfoQueriedCallbacks = new HashMap<>();

    /**
     * Shared by setGroupAttributes and deleteGroupAttributes.
     */
    public final  HashMap<Integer, ZIMGroupAttributesOperatedCallback> groupAttributesOperatedCallbacks = new HashMap<>();

    /**
     * Shared by queryGroupAttributes, which takes keys, and queryGroupAllAttributes, which takes
     * none.
     */
    public final  HashMap<Integer, ZIMGroupAttributesQueriedCallback> groupAttributesQueriedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupMemberRoleUpdatedCallback> groupMemberRoleUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupMemberNicknameUpdatedCallback> groupMemberNicknameUpdatedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupMemberInfoQueriedCallback> groupMemberInfoQueriedCallbacks = new HashMap<>();

    /**
     * Filled by queryGroupList.
     */
    public final  HashMap<Integer, ZIMGroupListQueriedCallback> groupListQueriedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupMemberListQueriedCallback> groupMemberListQueriedCallbacks = new HashMap<>();

    public final  HashMap<Integer, ZIMGroupMemberCountQueriedCallback> groupMemberCountQueriedCallbacks = new HashMap<>();

    /**
     * Despite the singular name, holds one entry per callInvite request; the call maps that follow
     * are named the same way.
     */
    public final  HashMap<Integer, ZIMCallInvitationSentCallback> callInvitationSentCallback = new HashMap<>();

    /**
     * Filled by callingInvite, separate from the callInvite map above.
     */
    public final  HashMap<Integer, ZIMCallingInvitationSentCallback> callingInvitationSentCallback = new HashMap<>();

    public final  HashMap<Integer, ZIMCallJoinSentCallback> callJoinSentCallback = new HashMap<>();

    public final  HashMap<Integer, ZIMCallQuitSentCallback> callQuitSentCallback = new HashMap<>();

    public final  HashMap<Integer, ZIMCallEndSentCallback> callEndSentCallback = new HashMap<>();

    /**
     * Filled by queryCallInvitationList.
     */
    public final  HashMap<Integer, ZIMCallInvitationListQueriedCallback> callListQueriedCallback = new HashMap<>();

    public final  HashMap<Integer, ZIMCallCancelSentCallback> callCancelSentCallback = new HashMap<>();

    public final  HashMap<Integer, ZIMCallAcceptanceSentCallback> callAcceptanceSentCallback = new HashMap<>();

    public final  HashMap<Integer, ZIMCallRejectionSentCallback> callRejectionSentCallback = new HashMap<>();

    /**
     * Filled by insertMessageToLocalDB, whose message also goes into messageObjMap under the same
     * number.
     */
    public final  HashMap<Integer, ZIMMessageInsertedCallback> messageInsertedCallback = new HashMap<>();

    public final  HashMap<Integer, ZIMMessageRevokedCallback> messageRevokedCallbacks = new HashMap<>();
    
    /**
     * Filled by sendMessageReceiptsRead, the receipt for a chosen message list.
     */
    public final HashMap<Integer, ZIMMessageReceiptsReadSentCallback> messageReceiptsReadCallback = new HashMap<>();
    
    /**
     * Filled by sendConversationMessageReceiptRead, the receipt for a whole conversation.
     */
    public final  HashMap<Integer, ZIMConversationMessageReceiptReadSentCallback> conversationReceiptReadCallback = new HashMap<>();
    
    /**
     * Filled by queryMessageReceiptsInfo.
     */
    public final HashMap<Integer, ZIMMessageReceiptsInfoQueriedCallback> messageReceiptsInfoQueriedCallback = new HashMap<>();
    
    /**
     * Filled by addMessageReaction.
     */
    public final  HashMap<Integer, ZIMMessageReactionAddedCallback> messageReactionAddCallbackHashMap = new HashMap<>();

    /**
     * Filled by deleteMessageReaction.
     */
    public final  HashMap<Integer, ZIMMessageReactionDeletedCallback> messageReactionDeleteCallbackHashMap = new HashMap<>();

    /**
     * Filled by queryMessageReactionUserList.
     */
    public final  HashMap<Integer, ZIMMessageReactionUserListQueriedCallback> messageReactionUsersQueryCallbackHashMap = new HashMap<>();
    
    /**
     * Shared by the read and unread group receipt member queries.
     */
    public final  HashMap<Integer, ZIMGroupMessageReceiptMemberListQueriedCallback> groupMessageReceiptMemberListCallback = new HashMap<>();

    /**
     * Filled by searchLocalGroups.
     */
    public final HashMap<Integer, ZIMGroupsSearchedCallback> groupsSearchedCallbacks = new HashMap<>();
    
    /**
     * Filled by searchLocalGroupMembers.
     */
    public final HashMap<Integer, ZIMGroupMembersSearchedCallback> groupMembersSearchedCallbacks = new HashMap<>();

    /**
     * A fresh ZIMBridge built in each constructor; package-private and not final.
     */
    ZIMBridge zimBridge;

    /**
     * One Handler bound to the main thread's Looper, created when the class initializes and shared
     * by every instance; work posted to it runs on the main thread.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Registry from native handle to instance. The constructor puts, destroy removes and the
     * static getters read; ConcurrentHashMap lets these happen without outside locking.
     */
    private static final ConcurrentHashMap<Long, ZIMImpl> zimHandleMap = new ConcurrentHashMap<>();

    /**
     * Lets code that only knows the native side's current instance find the Java object.
     */
    public static ZIMImpl getZIMInstance() {
        long handle = ZIMGenMethod.getInstance();
        // A handle of 0 means there is no native instance, so the map is not consulted.
        if (handle == 0) {
            return null;
        }
        // Still null when the handle was never registered here or destroy has already removed it.
        return zimHandleMap.get(handle);
    }

    /**
     * Plain lookup by handle; null for unknown or destroyed handles.
     */
    public static ZIMImpl getInstance(long handle) {
        return zimHandleMap.get(handle);
    }

    /**
     * createZIM compares this value with the literal it expects before creating anything.
     */
    public static String getVersion() {
        return ZIMGenMethod.getVersion();
    }

    /**
     * Checks run in a fixed order: library version first, then context, then the config default.
     * The first two failures throw RuntimeException, while null is returned only when native
     * create yields 0. Example: create returns 0, so nothing is registered and the caller gets
     * null; create returns a nonzero value, so the constructor registers it and getInstance with
     * that value then returns the new object.
     */
    public static ZIM createZIM(ZIMAppConfig appConfig, Context context) {

        // The literal is the receiver of equals, so a null version simply compares false and
        // throws the mismatch error instead of a NullPointerException.
        if (!"2.12.1.2108".equals(getVersion())) {
            throw new RuntimeException("[ZEGO] The version of SDK jar and native shared library (.so) does not match!");
        }

        if (context == null) {
            throw new RuntimeException("[ZEGO] Android application context not set!");
        }

        // A null appConfig is replaced by a default-constructed one so the appID and appSign reads
        // below cannot throw; the values sent are then whatever ZIMAppConfig defaults to.
        if (appConfig == null) {
            appConfig = new ZIMAppConfig();
        }

        // set context to SDK
        ZIMLogUtil.setContext(context);

        // create is the native method declared at the end of the class; if the static initializer
        // failed to load the library, this call throws UnsatisfiedLinkError instead of returning.
        long handle = create(appConfig.appID, appConfig.appSign, context);
        if (handle != 0) {
            return new ZIMImpl(handle, context);
        }

        return null;
    }

    public static void setPushID(String pushID) {

        // Static and handle-free: the value goes straight through without needing an instance.
        ZIMGenMethod.setPushID(pushID);
    }

    /**
     * Private, so createZIM is the only way to obtain an instance. Registering here makes the
     * object findable through getInstance once construction ends; a second instance built with the
     * same handle would replace the first in the map.
     */
    private ZIMImpl(long handle, Context context) {
        this.handle = handle;
        this.context = context;
        zimBridge = new ZIMBridge();
        zimHandleMap.put(handle, this);
    }

    @Override
    public void destroy() {
        // The registry entry goes first, so lookups stop returning this object before the native
        // side is torn down. Nothing else is reset: the callback maps, messageObjMap and handle
        // keep their current values.
        zimHandleMap.remove(handle);
        ZIMGenMethod.destroy(handle);

    }

    /*------------------ ZIM Common ------------------*/

    public static void setAdvancedConfig(String key, String value) {
        // Static and global: it takes no handle, so it applies beyond any one instance.
        ZIMGenMethod.setAdvancedConfig(key, value);
    }

    public static boolean setGeofencingConfig(ArrayList<Integer> areaList, ZIMGeofencingType type) {
        // The native call takes the type's int value first and the area list second, the reverse
        // of this method's parameters; a null type throws a NullPointerException on value().
        return ZIMGenMethod.setGeofencingConfig(type.value(), areaList);
    }

    public static void setLogConfig(ZIMLogConfig config) {
        // Only logPath and logSize are read; a null config throws a NullPointerException.
        ZIMGenMethod.setLogConfig(config.logPath, config.logSize);
    }

    @Override
    public void uploadLog(ZIMLogUploadedCallback callback) {
        // Every asynchronous method below follows this shape: take a number, store the callback
        // under it, then pass the number with the request. Storing first means the map already
        // holds the entry by the time ZIMGenMethod receives the number.
        int seq = genSeq();
        logUploadedCallbacks.put(seq, callback);
        ZIMGenMethod.uploadLog(handle, seq);
    }

    public static void setCacheConfig(ZIMCacheConfig config) {
        // Only cachePath is read from the config.
        ZIMGenMethod.setCacheConfig(config.cachePath);
    }

    @Override
    public void setEventHandler(ZIMEventHandler eventHandler) {
        // Replaces any handler set before; passing null clears it.
        this.eventHandler = eventHandler;
    }

    @Override
    public void login(ZIMUserInfo user, ZIMLoggedInCallback callback) {
        // The no-token overload sends an empty string as the token and uses the same callback map
        // as the overload that takes one.
        int seq = genSeq();
        loggedInCallbacks.put(seq, callback);
        ZIMGenMethod.login(handle, ZIMCovert.userInfoToGenUserInfo(user), "", seq);
    }

    private int genSeq() {
        // incrementAndGet is atomic, so concurrent callers on one instance get distinct numbers: a
        // counter at 0 gives 1, then 2, and so on. Past Integer.MAX_VALUE it wraps to
        // Integer.MIN_VALUE, so a number repeats only after 2^32 requests.
        return sequence.incrementAndGet();
    }

    @Override
    public void login(ZIMUserInfo user, String token, ZIMLoggedInCallback callback) {
        // Identical to the overload above except that the caller's token is sent as given.
        int seq = genSeq();
        loggedInCallbacks.put(seq, callback);
        ZIMGenMethod.login(handle, ZIMCovert.userInfoToGenUserInfo(user), token, seq);

    }

    @Override
    public void logout() {
        // Fire-and-forget: no sequence number and no callback, so nothing here reports the
        // outcome.
        ZIMGenMethod.logout(handle);
    }

    @Override
    public void renewToken(String token, ZIMTokenRenewedCallback callback) {
        // The new token is passed as given, and the result is matched through
        // tokenRenewedCallbacks.
        int seq = genSeq();
        tokenRenewedCallbacks.put(seq, callback);
        ZIMGenMethod.renewToken(handle, token, seq);
    }

    @Override
    public void updateUserName(String userName, ZIMUserNameUpdatedCallback callback) {
        // The three profile updates that follow differ only in the field sent and the map used.
        int seq = genSeq();
        userNameUpdatedCallbacks.put(seq, callback);
        ZIMGenMethod.updateUserName(handle, userName, seq);
    }

    @Override
    public void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback) {
        int seq = genSeq();
        userAvatarUpdatedCallbacks.put(seq, callback);
        ZIMGenMethod.updateUserAvatarUrl(handle, userAvatarUrl, seq);
    }

    @Override
    public void updateUserExtendedData(String extendedData, ZIMUserExtendedDataUpdatedCallback callback) {
        int seq = genSeq();
        userExtendedDataUpdatedCallbacks.put(seq, callback);
        ZIMGenMethod.updateUserExtendedData(handle, extendedData, seq);
    }

    @Override
    public void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback) {
        // userIDs goes through listToArrayList because the native call takes an ArrayList, while
        // the method accepts any List.
        int seq = genSeq();
        usersInfoQueriedCallbacks.put(seq, callback);
        ZIMGenMethod.queryUsersInfo(handle, ZIMCovert.listToArrayList(userIDs), ZIMCovert.usersInfoQueryConfigToGenUsersInfoQueryConfig(config), seq);
    }

    /*------------------ Message ------------------*/

    @Override
    public void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // Besides the callback, the message itself is stored under the same number in
        // messageObjMap; the next three send methods repeat this and differ only in the
        // ZIMGenMethod function and the kind of target ID.
        int seq = genSeq();
        messageSentCallbacks.put(seq, callback);
        messageObjMap.put(seq, message);
        ZIMGenMethod.sendPeerMessage(handle, ZIMCovert.getGenMessage(message), toUserID, ZIMCovert.sendConfigToGenSendConfig(config), seq);
    }

    @Override
    public void sendRoomMessage(ZIMMessage message, String toRoomID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // Same as sendPeerMessage, but the target is a room ID.
        int seq = genSeq();
        messageSentCallbacks.put(seq, callback);
        messageObjMap.put(seq, message);
        ZIMGenMethod.sendRoomMessage(handle, ZIMCovert.getGenMessage(message), toRoomID, ZIMCovert.sendConfigToGenSendConfig(config), seq);
    }

    @Override
    public void sendGroupMessage(ZIMMessage message, String toGroupID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // Same as sendPeerMessage, but the target is a group ID.
        int seq = genSeq();
        messageSentCallbacks.put(seq, callback);
        messageObjMap.put(seq, message);
        ZIMGenMethod.sendGroupMessage(handle, ZIMCovert.getGenMessage(message), toGroupID, ZIMCovert.sendConfigToGenSendConfig(config), seq);
    }

    @Override
    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        // The general form: the target kind is sent as conversationType's int value. A null
        // conversationType throws a NullPointerException while the native arguments are evaluated,
        // which happens after both maps already hold entries for this number.
        int seq = genSeq();
        messageSentCallbacks.put(seq, callback);
        messageObjMap.put(seq, message);
        ZIMGenMethod.sendMessage(handle, ZIMCovert.getGenMessage(message), toConversationID, conversationType.value(), ZIMCovert.sendConfigToGenSendConfig(config), seq);

    }

    @Override
    public void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback) {
        // Uses its own callback map but shares messageObjMap with the plain send methods, so one
        // number links both the callback and the message.
        int seq = genSeq();
        mediaMessageSentCallbacks.put(seq, callback);
        messageObjMap.put(seq, message);
        ZIMGenMethod.sendMediaMessage(handle, ZIMCovert.getGenMessage(message), toConversationID, conversationType.value(), ZIMCovert.sendConfigToGenSendConfig(config), seq);
    }

    @Override
    public void downloadMediaFile(ZIMMediaMessage message, ZIMMediaFileType type, ZIMMediaDownloadedCallback callback) {
        // Unlike the send methods, the message is only converted for the request and not kept in
        // messageObjMap; the file type is sent as its int value.
        int seq = genSeq();
        mediaDownloadedCallbacks.put(seq, callback);
        ZIMGenMethod.downloadMediaFile(handle, ZIMCovert.getGenMessage(message), type.value(), seq);
    }
    
    @Override
    public void sendMessageReceiptsRead(List<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsReadSentCallback callback) {
        // The whole message list is converted in one call to zimMessageListToGenMessageList.
        int seq = genSeq();
        messageReceiptsReadCallback.put(seq, callback);
        ZIMGenMethod.sendMessageReceiptsRead(handle, ZIMCovert.zimMessageListToGenMessageList(messageList), conversationID, conversationType.value(), seq);
    }
    
    @Override
    public void queryMessageReceiptsInfo(List<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback){
        // Same inputs as sendMessageReceiptsRead, but it queries receipt state instead of marking
        // messages read.
        int seq = genSeq();
        messageReceiptsInfoQueriedCallback.put(seq, callback);
        ZIMGenMethod.queryMessageReceiptsInfo(handle, ZIMCovert.zimMessageListToGenMessageList(messageList), conversationID, conversationType.value(), seq);
    }
    
    @Override
    public void addMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionAddedCallback callback){
        // The reaction type string is passed unchanged alongside the converted message.
        int seq = genSeq();
        messageReactionAddCallbackHashMap.put(seq, callback);
        ZIMGenMethod.addMessageReaction(handle, reactionType, ZIMCovert.getGenMessage(message), seq);
    }
    
    @Override
    public void deleteMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionDeletedCallback callback){
        // Mirror of addMessageReaction, with its own callback map.
        int seq = genSeq();
        messageReactionDeleteCallbackHashMap.put(seq, callback);
        ZIMGenMethod.deleteMessageReaction(handle, reactionType, ZIMCovert.getGenMessage(message), seq);
    }
    
    @Override
    public void queryMessageReactionUserList(ZIMMessage message, ZIMMessageReactionUserQueryConfig config, ZIMMessageReactionUserListQueriedCallback callback){
        // The message and the query config are converted separately before the call.
        int seq = genSeq();
        messageReactionUsersQueryCallbackHashMap.put(seq, callback);
        ZIMGenMethod.queryMessageReactionUserList(handle, ZIMCovert.getGenMessage(message), ZIMCovert.getGenMessageReactionUserQueryConfig(config), seq);
    }

    /*------------------ Room ------------------*/

    @Override
    public void createRoom(final ZIMRoomInfo roomInfo, final ZIMRoomCreatedCallback callback) {
        // This overload has no config parameter and passes null to the converter; the native call
        // takes the converted config before the room info, the reverse of enterRoom.
        int seq = genSeq();
        roomCreatedCallbacks.put(seq, callback);
        ZIMGenMethod.createRoom(handle, ZIMCovert.roomAdvancedConfigToGenRoomAdvancedConfig(null), ZIMCovert.roomInfoToGenRoomInfo(roomInfo), seq);
    }

    @Override
    public void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback) {
        // Same as the overload above but with the caller's config, which may itself be null.
        int seq = genSeq();
        roomCreatedCallbacks.put(seq, callback);
        ZIMGenMethod.createRoom(handle, ZIMCovert.roomAdvancedConfigToGenRoomAdvancedConfig(config), ZIMCovert.roomInfoToGenRoomInfo(roomInfo), seq);
    }

    @Override
    public void joinRoom(final String roomID, final ZIMRoomJoinedCallback callback) {
        // Only the room ID is sent; no room info or config.
        int seq = genSeq();
        roomJoinedCallbacks.put(seq, callback);
        ZIMGenMethod.joinRoom(handle, roomID, seq);
    }

    @Override
    public void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback) {
        int seq = genSeq();
        roomEnteredCallbacks.put(seq, callback);
        // Here room info comes before the converted config, unlike the createRoom overloads.
        ZIMGenMethod.enterRoom(handle, ZIMCovert.roomInfoToGenRoomInfo(roomInfo), ZIMCovert.roomAdvancedConfigToGenRoomAdvancedConfig(config), seq);
    }

    @Override
    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        int seq = genSeq();
        roomLeftCallbacks.put(seq, callback);
        // Only the room ID is sent.
        ZIMGenMethod.leaveRoom(handle, roomID, seq);
    }

    @Override
    public void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback) {
        int seq = genSeq();
        roomMemberQueriedCallbacks.put(seq, callback);
        // The config is converted before the call and travels with the room ID.
        ZIMGenMethod.queryRoomMemberList(handle, roomID, ZIMCovert.roomMemberQueryConfigToGenRoomMemberQueryConfig(config), seq);
    }
    
    @Override
    public void queryRoomMembers(ArrayList<String> userIDs, String roomID, ZIMRoomMembersQueriedCallback callback){
        int seq = genSeq();
        roomMembersQueriedCallbacks.put(seq, callback);
        // userIDs is already an ArrayList, so it is passed without going through listToArrayList.
        ZIMGenMethod.queryRoomMembers(handle, userIDs, roomID, seq);
    }

    @Override
    public void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback) {
        int seq = genSeq();
        onlineCountQueriedCallbacks.put(seq, callback);
        ZIMGenMethod.queryRoomOnlineMemberCount(handle, roomID, seq);
    }

    @Override
    public void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback) {
        int seq = genSeq();
        roomAttributesOperatedCallbacks.put(seq, callback);
        // The attribute map is passed as is, and the result shares roomAttributesOperatedCallbacks
        // with deleteRoomAttributes.
        ZIMGenMethod.setRoomAttributes(handle, roomAttributes, roomID, ZIMCovert.roomAttributesSetConfigToGenRoomAttributesSetConfig(config), seq);
    }

    @Override
    public void deleteRoomAttributes(List<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback) {
        int seq = genSeq();
        roomAttributesOperatedCallbacks.put(seq, callback);
        // keys goes through listToArrayList; the callback map is shared with setRoomAttributes.
        ZIMGenMethod.deleteRoomAttributes(handle, ZIMCovert.listToArrayList(keys), roomID, ZIMCovert.roomAttributesDeleteConfigToGenRoomAttributesDeleteConfig(config), seq);
    }

    @Override
    public void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config) {
        // A number is generated and sent, but no callback is stored, so nothing in this class ties
        // an outcome of this call to the caller; the batch result is reported through
        // endRoomAttributesBatchOperation's callback.
        int seq = genSeq();
        ZIMGenMethod.beginRoomAttributesBatchOperation(handle, roomID, ZIMCovert.roomAttributesBatchOperationConfigToGenRoomAttributesBatchOperationConfig(config), seq);
    }

    @Override
    public void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback) {
        int seq = genSeq();
        // Stores the callback that reports the batch for this roomID.
        roomAttributesBatchOperatedCallbacks.put(seq, callback);
        ZIMGenMethod.endRoomAttributesBatchOperation(handle, roomID, seq);
    }

    @Override
    public void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback) {
        int seq = genSeq();
        // Only the room ID is sent; the result is matched through
        // roomAllAttributesQueriedCallbacks.
        roomAllAttributesQueriedCallbacks.put(seq, callback);
        ZIMGenMethod.queryRoomAllAttributes(handle, roomID, seq);
    }

    @Override
    public void setRoomMembersAttributes(HashMap<String, String> attributes, List<String> userIDs, String roomID, ZIMRoomMemberAttributesSetConfig config, ZIMRoomMembersAttributesOperatedCallback callback) {
        int seq = genSeq();
        // The attributes map passes through unchanged, while userIDs is converted to an ArrayList.
        roomMembersAttributesOperatedCallbacks.put(seq, callback);
        ZIMGenMethod.setRoomMembersAttributes(handle, attributes, ZIMCovert.listToArrayList(userIDs), roomID, ZIMCovert.roomMemberAttributesSetConfigToGenRoomMemberAttributesSetConfig(config), seq);
    }

    @Override
    public void queryRoomMembersAttributes(List<String> userIDs, String roomID, ZIMRoomMembersAttributesQueriedCallback callback) {
        int seq = genSeq();
        // Takes explicit user IDs, unlike queryRoomMemberAttributesList, which pages with a
        // config.
        roomMembersAttributesQueriedCallbacks.put(seq, callback);
        ZIMGenMethod.queryRoomMembersAttributes(handle, ZIMCovert.listToArrayList(userIDs), roomID, seq);
    }

    @Override
    public void queryRoomMemberAttributesList(String roomID, ZIMRoomMemberAttributesQueryConfig config, ZIMRoomMemberAttributesListQueriedCallback callback) {
        int seq = genSeq();
        // The config is converted before the call and travels with the room ID.
        roomMemberAttributesListQueriedCallbacks.put(seq, callback);
        ZIMGenMethod.queryRoomMemberAttributesList(handle, roomID, ZIMCovert.roomMemberAttributesQueryConfigToGenRoomMemberAttributesQueryConfig(config), seq);
    }

    /*------------------ Group ------------------*/

    @Override
    public void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupCreatedCallback callback) {
        // This overload has no config parameter and passes null to the group config converter;
        // userIDs is converted to an ArrayList.
        int seq = genSeq();
        groupCreatedCallbacks.put(seq, callback);
        ZIMGenMethod.createGroup(handle, ZIMCovert.groupInfoToGenGroupInfo(groupInfo), ZIMCovert.listToArrayList(userIDs), ZIMCovert.groupAdvancedConfigToGenGroupAdvancedConfig(null), seq);
    }

    @Override
    public void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback) {
        // Same as the overload above but with the caller's config.
        int seq = genSeq();
        groupCreatedCallbacks.put(seq, callback);
        ZIMGenMethod.createGroup(handle, ZIMCovert.groupInfoToGenGroupInfo(groupInfo), ZIMCovert.listToArrayList(userIDs), ZIMCovert.groupAdvancedConfigToGenGroupAdvancedConfig(config), seq);
    }

    @Override
    public void dismissGroup(String groupID, ZIMGroupDismissedCallback callback) {
        // The group lifecycle calls that follow send only the group ID and differ only in their
        // map and native function.
        int seq = genSeq();
        groupDismissedCallbacks.put(seq, callback);
        ZIMGenMethod.dismissGroup(handle, groupID, seq);
    }

    @Override
    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        int seq = genSeq();
        groupJoinedCallbacks.put(seq, callback);
        ZIMGenMethod.joinGroup(handle, groupID, seq);
    }

    @Override
    public void leaveGroup(String groupID, ZIMGroupLeftCallback callback) {
        int seq = genSeq();
        groupLeftCallbacks.put(seq, callback);
        ZIMGenMethod.leaveGroup(handle, groupID, seq);
    }

    @Override
    public void inviteUsersIntoGroup(List<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback) {
        // userIDs is converted to an ArrayList before the call.
        int seq = genSeq();
        groupUsersInvitedCallbacks.put(seq, callback);
        ZIMGenMethod.inviteUsersIntoGroup(handle, ZIMCovert.listToArrayList(userIDs), groupID, seq);
    }

    @Override
    public void kickGroupMembers(List<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback) {
        // The result is matched through groupMemberKickedoutCallbacks.
        int seq = genSeq();
        groupMemberKickedoutCallbacks.put(seq, callback);
        ZIMGenMethod.kickGroupMembers(handle, ZIMCovert.listToArrayList(userIDs), groupID, seq);
    }

    @Override
    public void transferGroupOwner(String forUserID, String groupID, ZIMGroupOwnerTransferredCallback callback) {
        // The new owner's ID is sent ahead of the group ID.
        int seq = genSeq();
        groupOwnerTransferredCallbacks.put(seq, callback);
        ZIMGenMethod.transferGroupOwner(handle, forUserID, groupID, seq);
    }

    @Override
    public void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback) {
        // The three group profile updates that follow send the new value first and then the group
        // ID.
        int seq = genSeq();
        groupNameUpdatedCallbacks.put(seq, callback);
        ZIMGenMethod.updateGroupName(handle, groupName, groupID, seq);
    }

    @Override
    public void updateGroupAvatarUrl(String groupAvatarUrl, String groupID, ZIMGroupAvatarUrlUpdatedCallback callback) {
        int seq = genSeq();
        groupAvatarUpdatedCallbacks.put(seq, callback);
        ZIMGenMethod.updateGroupAvatarUrl(handle, groupAvatarUrl, groupID, seq);
    }

    @Override
    public void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback) {
        int seq = genSeq();
        groupNoticeUpdatedCallbacks.put(seq, callback);
        ZIMGenMethod.updateGroupNotice(handle, groupNotice, groupID, seq);
    }

    @Override
    public void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback) {
        // Only the group ID is sent.
        int seq = genSeq();
        groupInfoQueriedCallbacks.put(seq, callback);
        ZIMGenMethod.queryGroupInfo(handle, groupID, seq);
    }

    @Override
    public void setGroupAttributes(HashMap<String, String> attributes, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        int seq = genSeq();
        groupAttributesOperatedCallbacks.put(seq, callback);
        // The attributes map is passed unchanged; set and delete share one callback map.
        ZIMGenMethod.setGroupAttributes(handle, attributes, groupID, seq);
    }

    @Override
    public void deleteGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        int seq = genSeq();
        groupAttributesOperatedCallbacks.put(seq, callback);
        // keys is converted to an ArrayList and the callback shares the map used by
        // setGroupAttributes.
        ZIMGenMethod.deleteGroupAttributes(handle, ZIMCovert.listToArrayList(keys), groupID, seq);
    }

    @Override
    public void queryGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback) {
        int seq = genSeq();
        groupAttributesQueriedCallbacks.put(seq, callback);
        // keys limits the query; queryGroupAllAttributes below uses the same callback map without
        // keys.
        ZIMGenMethod.queryGroupAttributes(handle, ZIMCovert.listToArrayList(keys), groupID, seq);
    }

    @Override
    public void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback) {
        int seq = genSeq();
        groupAttributesQueriedCallbacks.put(seq, callback);
        // Same callback map as queryGroupAttributes, so both queries deliver the same callback
        // type.
        ZIMGenMethod.queryGroupAllAttributes(handle, groupID, seq);
    }

    @Override
    public void setGroupMemberRole(int role, String userID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback) {
        int seq = genSeq();
        groupMemberRoleUpdatedCallbacks.put(seq, callback);
        // role is a raw int passed unchanged; no enum conversion or range check happens here.
        ZIMGenMethod.setGroupMemberRole(handle, role, userID, groupID, seq);
    }

    @Override
    public void setGroupMemberNickname(String nickname, String userID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback) {
        int seq = genSeq();
        groupMemberNicknameUpdatedCallbacks.put(seq, callback);
        // The nickname, user ID and group ID are sent in that order.
        ZIMGenMethod.setGroupMemberNickname(handle, nickname, userID, groupID, seq);
    }

    @Override
    public void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback) {
        int seq = genSeq();
        groupMemberInfoQueriedCallbacks.put(seq, callback);
        // The user ID is sent ahead of the group ID.
        ZIMGenMethod.queryGroupMemberInfo(handle, userID, groupID, seq);
    }

    @Override
    public void queryGroupList(ZIMGroupListQueriedCallback callback) {
        int seq = genSeq();
        groupListQueriedCallbacks.put(seq, callback);
        // The only input is the sequence number.
        ZIMGenMethod.queryGroupList(handle, seq);
    }

    @Override
    public void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback) {
        int seq = genSeq();
        groupMemberListQueriedCallbacks.put(seq, callback);
        // The member query config is converted with getGenGroupMemberQueryConfig.
        ZIMGenMethod.queryGroupMemberList(handle, groupID, ZIMCovert.getGenGroupMemberQueryConfig(config),seq);
    }

    @Override
    public void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback) {
        int seq = genSeq();
        groupMemberCountQueriedCallbacks.put(seq, callback);
        // Only the group ID is sent.
        ZIMGenMethod.queryGroupMemberCount(handle, groupID, seq);
    }
    
    @Override
    public void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        int seq = genSeq();
        groupMessageReceiptMemberListCallback.put(seq, callback);
        // The read and unread member queries share groupMessageReceiptMemberListCallback and the
        // same config conversion; only the native function differs.
        ZIMGenMethod.queryGroupMessageReceiptReadMemberList(handle, ZIMCovert.getGenMessage(message), groupID, ZIMCovert.getGroupMessageReceiptMemberQueryConfig(config), seq);
    }

    @Override
    public void queryGroupMessageReceiptUnreadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        int seq = genSeq();
        groupMessageReceiptMemberListCallback.put(seq, callback);
        // Note the native method name is spelled queryGroupMessageReceiptUnReadMemberList.
        ZIMGenMethod.queryGroupMessageReceiptUnReadMemberList(handle, ZIMCovert.getGenMessage(message), groupID, ZIMCovert.getGroupMessageReceiptMemberQueryConfig(config), seq);
    }
    
    @Override
    public void searchLocalGroups(ZIMGroupSearchConfig config, ZIMGroupsSearchedCallback callback) {
        int seq = genSeq();
        groupsSearchedCallbacks.put(seq, callback);
        // The native function is searchGroups, with no local prefix.
        ZIMGenMethod.searchGroups(handle,ZIMCovert.getGroupSearchConfig(config),seq);
    }
    
    @Override
    public void searchLocalGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback) {
        int seq = genSeq();
        groupMembersSearchedCallbacks.put(seq, callback);
        // The group ID is sent ahead of the converted search config.
        ZIMGenMethod.searchGroupMembers(handle, groupID, ZIMCovert.getGroupMemberSearchConfig(config), seq);
    }
    
    /*------------------ Call ------------------*/
    
    @Override
    public void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {
        int seq = genSeq();
        callInvitationSentCallback.put(seq, callback);
        // invitees is converted to an ArrayList and the config is converted before the call.
        ZIMGenMethod.callInvite(handle, ZIMCovert.listToArrayList(invitees), ZIMCovert.getGenCallInviteConfig(config), seq);
    }
    
    @Override
    public void callCancel(List<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback) {
        int seq = genSeq();
        callCancelSentCallback.put(seq, callback);
        // The invitees come before the call ID here, unlike callingInvite.
        ZIMGenMethod.callCancel(handle, ZIMCovert.listToArrayList(invitees), callID, ZIMCovert.getGenCallCancelConfig(config), seq);
    }
    
    @Override
    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        int seq = genSeq();
        callAcceptanceSentCallback.put(seq, callback);
        // Accept, reject, join, quit and end each send a call ID plus their own converted config,
        // and each has its own callback map.
        ZIMGenMethod.callAccept(handle, callID, ZIMCovert.getGenCallAcceptConfig(config), seq);
    }
    
    @Override
    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        int seq = genSeq();
        callRejectionSentCallback.put(seq, callback);
        ZIMGenMethod.callReject(handle, callID, ZIMCovert.getGenCallRejectConfig(config), seq);
    }
    
    @Override
    public void callJoin(String callID, ZIMCallJoinConfig config, ZIMCallJoinSentCallback callback) {
        int seq = genSeq();
        callJoinSentCallback.put(seq, callback);
        ZIMGenMethod.callJoin(handle, callID, ZIMCovert.getGenCallJoinConfig(config), seq);
    }
    
    @Override
    public void callQuit(String callID, ZIMCallQuitConfig config, ZIMCallQuitSentCallback callback) {
        int seq = genSeq();
        callQuitSentCallback.put(seq, callback);
        ZIMGenMethod.callQuit(handle, callID, ZIMCovert.getGenCallQuitConfig(config), seq);
    }
    
    @Override
    public void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback) {
        int seq = genSeq();
        callEndSentCallback.put(seq, callback);
        ZIMGenMethod.callEnd(handle, callID, ZIMCovert.getGenCallEndConfig(config), seq);
    }
    
    @Override
    public void callingInvite(List<String> invitees, String callID, ZIMCallingInviteConfig config, ZIMCallingInvitationSentCallback callback) {
        int seq = genSeq();
        callingInvitationSentCallback.put(seq, callback);
        // The native call takes callID before invitees, the reverse of this method's parameter
        // order.
        ZIMGenMethod.callingInvite(handle, callID, ZIMCovert.listToArrayList(invitees), ZIMCovert.getGenCallingInviteConfig(config), seq);
    }
    
    @Override
    public void queryCallInvitationList(ZIMCallInvitationQueryConfig config, ZIMCallInvitationListQueriedCallback callback) {
        int seq = genSeq();
        callListQueriedCallback.put(seq, callback);
        // The native function is queryCallList, and its config goes through
        // getGenQueryCallListConfig.
        ZIMGenMethod.queryCallList(handle, ZIMCovert.getGenQueryCallListConfig(config), seq);
    }

    /*------------------ Conversation ------------------*/
    
    @Override
    public void insertMessageToLocalDB(ZIMMessage message, String conversationID, ZIMConversationType conversationType, String senderUserID, ZIMMessageInsertedCallback callback){
        // Like the send methods, it keeps the caller's message in messageObjMap under the same
        // number as its callback. The sender ID is passed as given.
        int seq = genSeq();
        messageInsertedCallback.put(seq, callback);
        messageObjMap.put(seq, message);
        ZIMGenMethod.insertMessageToLocalDB(handle, ZIMCovert.getGenMessage(message), conversationID, conversationType.value(), senderUserID, seq);
    }
    
    @Override
    public void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        int seq = genSeq();
        messageQueriedCallbacks.put(seq, callback);
        // The conversation type is sent as its int value and the query config is converted.
        ZIMGenMethod.queryHistoryMessage(handle, conversationID, conversationType.value(), ZIMCovert.getMessageQueryConfig(config), seq);
    }

    @Override
    public void searchLocalMessages(String conversationID, ZIMConversationType conversationType, ZIMMessageSearchConfig config, ZIMMessagesSearchedCallback callback) {
        int seq = genSeq();
        messageSearchCallbacks.put(seq, callback);
        // Per-conversation search; searchGlobalLocalMessages below uses the same config converter
        // but no conversation.
        ZIMGenMethod.searchLocalMessages(handle, conversationID, conversationType.value(), ZIMCovert.getGenMessageSearchConfig(config), seq);
    }

    @Override
    public void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback) {
        int seq = genSeq();
        messageGlobalSearchCallbacks.put(seq, callback);
        // Covers all conversations, so only the converted config is sent.
        ZIMGenMethod.searchGlobalLocalMessages(handle, ZIMCovert.getGenMessageSearchConfig(config), seq);
    }

    @Override
    public void searchLocalConversations(ZIMConversationSearchConfig config, ZIMConversationsSearchedCallback callback) {
        int seq = genSeq();
        conversationMessageGlobalSearchCallbacks.put(seq, callback);
        // The config goes through getGenMessageGlobalSearchConfig, and the callback is stored in
        // conversationMessageGlobalSearchCallbacks.
        ZIMGenMethod.searchLocalConversations(handle, ZIMCovert.getGenMessageGlobalSearchConfig(config), seq);
    }

    @Override
    public void updateMessageLocalExtendedData(String extendedData, ZIMMessage message, ZIMMessageLocalExtendedDataUpdatedCallback callback) {
        int seq = genSeq();
        messageLocalExtendedDataUpdatedCallbacks.put(seq, callback);
        // The extended data string is sent ahead of the converted message.
        ZIMGenMethod.updateMessageLocalExtendedData(handle, extendedData, ZIMCovert.getGenMessage(message), seq);
    }

    @Override
    public void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback) {
        int seq = genSeq();
        messageRevokedCallbacks.put(seq, callback);
        // The message and the revoke config are converted separately.
        ZIMGenMethod.revokeMessage(handle, ZIMCovert.getGenMessage(message), ZIMCovert.getGenMessageRevokeConfig(config), seq);
    }

    @Override
    public void deleteMessages(List<ZIMMessage> messagesToDelete, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        int seq = genSeq();
        messageDeletedCallbacks.put(seq, callback);
        // The message list is converted as a whole; the callback shares messageDeletedCallbacks
        // with deleteAllMessage.
        ZIMGenMethod.deleteMessages(handle, ZIMCovert.zimMessageListToGenMessageList(messagesToDelete), conversationID, conversationType.value(), ZIMCovert.getGenMessageDeleteConfig(config), seq);
    }

    @Override
    public void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        int seq = genSeq();
        messageDeletedCallbacks.put(seq, callback);
        // No message list is sent, only the conversation; the callback map is shared with
        // deleteMessages.
        ZIMGenMethod.deleteAllMessage(handle, conversationID, conversationType.value(), ZIMCovert.getGenMessageDeleteConfig(config), seq);
    }

    @Override
    public void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationListQueriedCallback callback) {
        int seq = genSeq();
        conversationListQueriedCallbacks.put(seq, callback);
        // queryConversationPinnedList uses the same config converter with its own callback map.
        ZIMGenMethod.queryConversationList(handle, ZIMCovert.getGenConversationQueryConfig(config), seq);
    }

    @Override
    public void queryConversation(String conversationID, ZIMConversationType type, ZIMConversationQueriedCallback callback) {
        int seq = genSeq();
        conversationQueriedCallbacks.put(seq, callback);
        // The conversation type is sent as its int value.
        ZIMGenMethod.queryConversation(handle, conversationID, type.value(), seq);
    }

    @Override
    public void queryConversationPinnedList(ZIMConversationQueryConfig config, ZIMConversationPinnedListQueriedCallback callback) {
        int seq = genSeq();
        conversationPinnedListQueriedCallbacks.put(seq, callback);
        // Same config conversion as queryConversationList; only the native function and map
        // differ.
        ZIMGenMethod.queryConversationPinnedList(handle, ZIMCovert.getGenConversationQueryConfig(config), seq);
    }

    @Override
    public void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType type, ZIMConversationPinnedStateUpdatedCallback callback) {
        int seq = genSeq();
        conversationPinnedStateUpdatedCallbacks.put(seq, callback);
        // isPinned is passed unchanged as a boolean.
        ZIMGenMethod.updateConversationPinnedState(handle, isPinned, conversationID, type.value(), seq);
    }

    @Override
    public void deleteConversation(String conversationID, ZIMConversationType type, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback) {
        int seq = genSeq();
        conversationDeletedCallbacks.put(seq, callback);
        // deleteAllConversations uses the same config converter without a conversation ID.
        ZIMGenMethod.deleteConversation(handle, conversationID, type.value(), ZIMCovert.getGenConversationDeleteConfig(config), seq);
    }

    @Override
    public void deleteAllConversations(ZIMConversationDeleteConfig config, ZIMConversationsAllDeletedCallback callback) {
        int seq = genSeq();
        conversationsAllDeletedCallbacks.put(seq, callback);
        // Only the converted config and the number are sent.
        ZIMGenMethod.deleteAllConversations(handle, ZIMCovert.getGenConversationDeleteConfig(config), seq);
    }

    @Override
    public void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType type, ZIMConversationUnreadMessageCountClearedCallback callback) {
        int seq = genSeq();
        conversationUnreadMessageCountClearedCallbacks.put(seq, callback);
        // Clears one conversation; the total variant below takes no conversation.
        ZIMGenMethod.clearConversationUnreadMessageCount(handle, conversationID, type.value(), seq);
    }

    @Override
    public void clearConversationTotalUnreadMessageCount(ZIMConversationTotalUnreadMessageCountClearedCallback callback) {
        int seq = genSeq();
        conversationsAllUnreadMessageCountClearedCallbacks.put(seq, callback);
        // The only input is the sequence number.
        ZIMGenMethod.clearConversationTotalUnreadMessageCount(handle, seq);
    }

    @Override
    public void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType type, ZIMConversationNotificationStatusSetCallback callback) {
        int seq = genSeq();
        conversationNotificationStatusSetCallbacks.put(seq, callback);
        // Both the status and the type are sent as their int values; a null enum throws a
        // NullPointerException after the callback is stored.
        ZIMGenMethod.setConversationNotificationStatus(handle, status.value(), conversationID, type.value(), seq);
    }
    
    @Override
    public void sendConversationMessageReceiptRead(String conversationID, ZIMConversationType conversationType, ZIMConversationMessageReceiptReadSentCallback callback) {
        int seq = genSeq();
        conversationReceiptReadCallback.put(seq, callback);
        // Marks a whole conversation, unlike sendMessageReceiptsRead, which takes a message list.
        ZIMGenMethod.sendConversationMessageReceiptRead(handle, conversationID, conversationType.value(), seq);
    }

    // native method
    public static native long create(long appID, String appSign, Context context);
    
    static {
        // Runs once, at class initialization, before any static method or constructor of this
        // class can execute.
        try {
            // The custom path is used only when ZIM.externalSoPath and ZIM.context are both set.
            // Otherwise System.loadLibrary resolves the name through System.mapLibraryName, which
            // on Android gives libZIM.so.
            if (ZIM.externalSoPath != null && ZIM.context != null) {
                ZIMSysUtil.loadSpecialLibrary(ZIM.externalSoPath, ZIM.context);
            } else {
                System.loadLibrary("ZIM");
            }
        } catch (UnsatisfiedLinkError e) {
            // Only UnsatisfiedLinkError is caught, so class initialization still completes after a
            // failed load, and native methods such as create throw when first called. Any other
            // throwable from the load fails initialization with ExceptionInInitializerError.
            Log.e("ZIM", "Load ZIM native library failed!", e);
        }
    }
}
