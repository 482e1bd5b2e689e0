/*
 * Runs a chat screen with a bot. It keeps the conversation as a list of chat entities and
 * publishes snapshots through LiveData. createSession must run first, because it sets sessionId
 * and then sends firstMsg as a message with no visible text. Each send shows the user item and a
 * left loading placeholder, then subscribes to a listener request. The response context is merged
 * into requestContextMap, recognition is called, and the result goes with appCache through a
 * translate request. The parsed chat items are shown one per second, and failures strip the
 * placeholders and post to sendErrorLiveData.
 */
package com.zaldanor.android.chatbot.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldanor.android.chatbot.data.repository.ChatBotRepository
import com.zaldanor.android.chatbot.RecognizeResultParser
import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.chatbot.entity.ChatLastEntity
import com.zaldanor.android.chatbot.entity.ChatLeftLoadingEntity
import com.zaldanor.android.chatbot.entity.ChatRightImage1Entity
import com.zaldanor.android.chatbot.entity.ChatRightImage2Entity
import com.zaldanor.android.chatbot.entity.ChatRightImage3Entity
import com.zaldanor.android.chatbot.entity.ChatRightOnlyValueEntity
import com.zaldanor.android.chatbot.entity.ChatRightRatingEntity
import com.zaldanor.android.chatbot.entity.ChatRightTextEntity
import com.zaldanor.android.chatbot.entity.action.BaseActionButtonEntity
import com.zaldanor.android.chatbot.router.ChatBotLanguageCodeRequest
import com.zaldanor.android.chatbot.router.ChatBotMessageListenerRequest
import com.zaldanor.android.chatbot.router.ChatBotMessageListenerResponse
import com.zaldanor.android.chatbot.router.ChatBotTranslateRequest
import com.zaldanor.android.chatbot.router.ChatBotTranslateResponse
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.component.lex.RecognizeTextMessage
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatBotViewModel : ViewModel() {
    /**
     * Random per ViewModel instance, so each new ViewModel talks to the bot as a new user; it is
     * passed to every repository call.
     */
    var userId: String = UUID.randomUUID().toString()
    var chatBotName:String = "customer_service"
    var from: String? = null
    var sessionId: String? = null
    /**
     * Sent by createSession as the value of a message with null text, so the talk can start
     * without a user bubble.
     */
    var firstMsg: String = ""

    //根据业务背景来填充context 客户端系统状态的缓存
    val requestContextMap: LinkedHashMap<String, Any?> = linkedMapOf(
        "language_code" to ChatBotLanguageCodeRequest().toResult(),
        "country_code" to LocaleManager.getInstance().country
    )

    //存储App上下文,app业务系统缓存，Bot不需要理解这些缓存，当需要和app系统交互时，这些缓存会透传到Bot并返回
    val appCache: LinkedHashMap<String, Any?> = LinkedHashMap()

    companion object {
        private const val TAG = "ChatBotViewModel"
    }

    /**
     * Starts with one loading placeholder, so the screen shows loading while the session is
     * created. getNoLoadingData reassigns this list, and callers that add to the list it returns
     * grow this list directly.
     */
    var data: MutableList<BaseChatEntity> = mutableListOf(ChatLeftLoadingEntity(true))


    //屏幕按钮数据
    val actionButtonLiveData = MutableLiveData<List<BaseActionButtonEntity>>()
    val sendErrorLiveData = MutableLiveData<Throwable>()
    /**
     * On first access it posts data itself, without the ChatLastEntity tail that
     * messageLiveDataPostValue appends to later snapshots.
     */
    val messageLiveData: MutableLiveData<MutableList<BaseChatEntity>> by lazy {
        MutableLiveData<MutableList<BaseChatEntity>>().apply {
            postValue(data)
        }
    }

    fun createSession() {
        GlobalScope.launch {
            // Runs off the main thread in GlobalScope, which is why results are published with
            // postValue.
            val result = ChatBotRepository.putSessionBlocking(userId, getLocaleId(),chatBotName)
            if (result.status == Status.SUCCESS && result.data != null) {
                sessionId = result.data!!.sessionId
                // Null text makes sendMessage build a value-only entity and reuse the loading
                // placeholder already in data.
                sendMessage(null, firstMsg)
            } else {
                messageLiveDataPostValue(getNoLoadingData())
                sendErrorLiveData.postValue(result.exception)
                Log.e(TAG, "createSession: " + result.message )
            }
        }
    }

    /**
     *
     * @param baseChatEntity BaseChatEntity
     * @param hasVisibleMsg Boolean
     */
    fun sendMessage(baseChatEntity: BaseChatEntity, hasVisibleMsg: Boolean) {
        // Both branches publish a snapshot and return the listener request built from it, which
        // carries requestContextMap.
        val requestPair =
            if (!hasVisibleMsg) {
                //上次的消息尚未接受，复用loading的id
                val sendList = mutableListOf<BaseChatEntity>()
                sendList.addAll(data)
                sendList.add(baseChatEntity)
                // A placeholder is added only if none is present, so a hidden send made while a
                // reply is loading does not add a second one.
                if (sendList.none { it is ChatLeftLoadingEntity }) {
                    sendList.add(ChatLeftLoadingEntity(true))
                }
                data = sendList
                messageLiveDataPostValue(sendList)
            } else {
                // mList is data itself, so the new item and the placeholder are stored as well as
                // shown.
                val mList = getNoLoadingData()
                mList.add(baseChatEntity)
                mList.add(ChatLeftLoadingEntity(true))
                messageLiveDataPostValue(mList)
            }
        requestPair.subscribe(Consumer<ChatBotMessageListenerResponse> { msg ->
            //消息发送完成后,每次发送消息后，都可以更新发送的ReplyType,ViewType
            GlobalScope.launch {
                // The response context is merged before serializing, so recognition sees it; equal
                // keys overwrite earlier values.
                setRequestContext(msg.contextMap)
                // A null value is sent as empty text.
                val result = ChatBotRepository.recognizeTextBlocking(
                    userId,
                    getLocaleId(),
                    baseChatEntity.value ?: "",
                    getRequestContextJson(),
                    chatBotName
                )
                if (result.status == Status.SUCCESS && result.data != null) {
                    try {
                        // 如果是文本类的（文本卡片，文本图片，文本按钮），用AI助手回答时间间断。
                        val json = Gson().toJson(result.data!!)
                        // The whole recognition result is serialized again and handed, with
                        // appCache, to the translate request; that request's content is parsed
                        // back as a RecognizeTextMessage.
                        ChatBotTranslateRequest(json, appCache).subscribe(Consumer<ChatBotTranslateResponse> { msg ->
                            try {
                                val recognizeTextMessage =
                                    Gson().fromJson(msg.content, RecognizeTextMessage::class.java)

                                val messageList =
                                    RecognizeResultParser.parseMessage(recognizeTextMessage.results)
                                // Display runs on the main thread, so delay pauses between bubbles
                                // without blocking, and actionButtonLiveData.value can be read
                                // below.
                                GlobalScope.launch(Dispatchers.Main) {
                                    if (messageList.isEmpty()) {
                                        messageLiveDataPostValue(getNoLoadingData())
                                    } else {
                                        messageList.forEachIndexed { index, baseChatEntity ->
                                            val fixedBaseChatEntity = leftItemWrapper(baseChatEntity)
                                            // leftItemWrapper runs before getNoLoadingData strips
                                            // placeholders, so each reply takes the uuid of the
                                            // placeholder it replaces; reversing the two calls
                                            // would find no placeholder.
                                            val temp = getNoLoadingData()
                                            // For three replies the posts are [m1, loading], then
                                            // a 1 s wait, [m1, m2, loading], then a 1 s wait, then
                                            // [m1, m2, m3] with no wait; temp is data, so earlier
                                            // replies stay.
                                            val delay = if (index == messageList.size - 1) {
                                                //发送最后一个数据
                                                temp.add(fixedBaseChatEntity)
                                                0L
                                            } else {
                                                //非最后一个数据，发送后，1秒再发送下一个
                                                temp.add(fixedBaseChatEntity)
                                                temp.add(ChatLeftLoadingEntity(false))
                                                1000L
                                            }
                                            messageLiveDataPostValue(temp)
                                            delay(delay)
                                        }
                                    }

                                    //处理Action button
                                    val actionButton =
                                        RecognizeResultParser.parseAction(recognizeTextMessage.results).toMutableList()
                                    //如果下一个数据是底部按钮，完成后移除上一个底部按钮
                                    if (actionButton.any { it.itemType == 2 }) {
                                        actionButtonLiveData.postValue(actionButton)
                                    } else {
                                        // With no new bottom row, the current itemType 2 buttons
                                        // are appended after the new ones: new [A] with current
                                        // [X, B2] posts [A, B2].
                                        val currentBottomButtonSize =
                                            (actionButtonLiveData.value
                                                ?: emptyList()).filter { it.itemType == 2 }

                                        actionButton.addAll(currentBottomButtonSize)
                                        actionButtonLiveData.postValue(actionButton)
                                    }
                                }

                            } catch (e: Exception) {
                                // Parse failures are caught here; loading items are removed and the error is posted.
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(e))
                                }
                                // A parse failure removes the loading placeholder and reports the
                                // error.
                                messageLiveDataPostValue(getNoLoadingData())
                                sendErrorLiveData.postValue(e)
                            }
                        })
                    } catch (e: Exception) {
                        // Errors thrown while building the translate request are only logged, and
                        // only in debug mode.
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                } else {
                    // On recognition failure, the placeholders are stripped, the error is
                    // published and the message is logged.
                    messageLiveDataPostValue(getNoLoadingData())
                    sendErrorLiveData.postValue(result.exception)
                    Log.e(TAG, "sendMessage: " + result.message )
                }
            }

        })
    }

    /**
     * @param msg String?
     * @param value String
     * @param userInput Boolean
     */
    fun sendMessage(msg: String?, value: String,userInput: Boolean = false) {
        // A non-null msg becomes a visible text bubble; a null msg becomes a value-only entity.
        val rightItem = if (msg != null) {
            ChatRightTextEntity(true, msg).apply {
                this.value = value
                this.userInput = userInput
            }
        } else {
            ChatRightOnlyValueEntity(false).apply {
                this.value = value
                this.userInput = userInput
            }
        }
        // Only a non-empty msg counts as visible, so an empty string still takes the
        // placeholder-reuse path.
        sendMessage(rightItem, msg.isNullOrEmpty().not())
    }

    fun sendRatingMessage(ratingCount: Int, value: String?) {
        val rightItem = ChatRightRatingEntity(true, ratingCount).apply {
            this.value = value
        }
        // Rating bubbles always take the visible path.
        sendMessage(rightItem as BaseChatEntity, true)
    }

    /**
     * The list is copied and a ChatLastEntity is appended before posting, so neither the caller's
     * list nor data ever holds that tail item; the returned request wraps the uncopied list.
     */
    fun messageLiveDataPostValue(
        mList: MutableList<BaseChatEntity>
    ): ChatBotMessageListenerRequest {
        //需要在这些消息后面添加一个LastItem对象
        val result = mutableListOf<BaseChatEntity>()
        result.addAll(mList)
        result.add(ChatLastEntity(false))
        messageLiveData.postValue(result)
        return ChatBotMessageListenerRequest(mList, requestContextMap)
    }

    /**
     * 右侧发送图片
     * @param images List<String>
     */
    fun sendImages(images: List<String>) {
        if (images.isEmpty()) return
        val currentData = getNoLoadingData()
        // More than three images adds no image item, only the loading placeholder below.
        when (images.size) {
            1 -> {
                currentData.add(ChatRightImage1Entity(true, images))
            }
            2 -> {
                currentData.add(ChatRightImage2Entity(true, images))
            }
            3 -> {
                currentData.add(ChatRightImage3Entity(true, images))
            }
            else -> {

            }
        }
        // currentData is data, so the placeholder is kept in state too.
        currentData.add(ChatLeftLoadingEntity(true))
        // This uses setValue rather than postValue, so it must be called on the main thread.
        messageLiveData.value = currentData.toMutableList().apply { add(ChatLastEntity(false)) }
    }

    fun getNoLoadingData(): MutableList<BaseChatEntity> {
        // data is replaced with a filtered copy, and that same list is returned, so callers that
        // mutate it also change data.
        data = data.filter { it !is ChatLeftLoadingEntity }.toMutableList()
        return data
    }

    fun deleteSession(){
        ChatBotRepository.deleteSession(userId,getLocaleId(),chatBotName)
    }

    fun getLocaleId(): String {
        // Chinese with country "tw" uppercases to TW and falls back to en_US; unlisted languages
        // also give en_US.
        when (LocaleManager.getInstance().language) {
            "zh" -> {
                return if (LocaleManager.getInstance().country.uppercase() == "CN") {
                    "zh_CN"
                } else {
                    "en_US"
                }
            }
            "en" -> {
                return "en_US"
            }
            "de" -> {
                return "de_DE"
            }
            "fr" -> {
                return "fr_FR"
            }
            "it" -> {
                return "it_IT"
            }
            "es" -> {
                return "es_ES"
            }
            "pt" -> {
                return "pt_PT"
            }
            "ja" -> {
                return "ja_JP"
            }
            "ko" -> {
                return "ko_KR"
            }
            else -> {
                return "en_US"
            }
        }
    }

    //上下文环境
    fun getRequestContextJson(): String {
        // The JSON is built fresh on each call, so keys merged by setRequestContext are included,
        // and the LinkedHashMap keeps insertion order.
        return Gson().toJson(requestContextMap)
    }

    fun setRequestContext(map: Map<String, Any?>) {
        requestContextMap.putAll(map)
    }

    /**
     * Merged entries overwrite equal keys and go with every later translate request.
     */
    fun setCache(map: Map<String, Any?>) {
        appCache.putAll(map)
    }

    /**
     * Drops itemType 2 buttons and leaves a null value as null.
     */
    fun removeBottomButton() {
        //移除底部按钮
        actionButtonLiveData.value =
            actionButtonLiveData.value?.filter { it.itemType != 2 }
    }

    private fun getLoadingItemId(): String? {
        // Returns the last placeholder in data, or null when there is none; in that case
        // leftItemWrapper leaves the entity's uuid unchanged.
        return data.findLast { it is ChatLeftLoadingEntity }?.uuid
    }

    fun leftItemWrapper(baseChatEntity: BaseChatEntity): BaseChatEntity {
        val loadingItemId = getLoadingItemId()
        if (loadingItemId != null) {
            baseChatEntity.uuid = loadingItemId
        }
        return baseChatEntity
    }
}
