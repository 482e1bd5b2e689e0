/*
 * Runs a chat session with a bot. The screen copies its launch extras into the view model, starts
 * a session only on a fresh launch, and then draws whatever the view model publishes. Message
 * lists go into the adapter through a diff callback. Action button lists rebuild the bottom
 * controls (normal buttons, slide bar, rating bar, close button and a free-text send box), each
 * shown or hidden with slide animations. Taps on buttons, adapter callbacks and routed links all
 * flow back through the view model's send methods. When the screen finishes for good, it deletes
 * the session and posts a close request that records how the user left.
 */
package com.zaldanor.android.chatbot.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.adapterhelper.diff.BaseQuickDiffCallback
import com.zaldanor.android.chatbot.adapter.ChatBotAdapter
import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.chatbot.entity.action.ActionCloseButtonEntity
import com.zaldanor.android.chatbot.entity.action.ActionLeaveMessagesButtonEntity
import com.zaldanor.android.chatbot.entity.action.ActionRateButtonEntity
import com.zaldanor.android.chatbot.entity.action.ActionSuspendButtonEntity
import com.zaldanor.android.chatbot.entity.action.BaseActionButtonEntity
import com.zaldanor.android.chatbot.router.ChatBotCloseRequest
import com.zaldanor.android.chatbot.router.ChatBotRouterRequest
import com.zaldanor.android.chatbot.vm.ChatBotViewModel
import com.zaldanor.android.chatbot.widget.ChatBotLinearSmoothScroller
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.ui.base.BaseActivity
import com.zaldanor.chatbot.R
import com.zaldanor.chatbot.databinding.ActivityChatBootLayoutBinding
import com.zaldanor.network.exception.NetworkException
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import com.google.android.material.button.MaterialButton
import java.util.UUID

class ChatBotActivity : BaseActivity() {


    companion object {

        /**
         * Intent extra keys: open writes all five, and doCreateView reads them back with defaults
         * for missing ones.
         */
        private const val FROM = "from"
        private const val TITLE = "title"
        private const val FIRST_MSG = "FIRST_MSG"
        private const val USER_ID = "USER_ID"
        private const val CHATBOT_NAME = "chatbot_name"

        fun open(
            context: Context,
            from: String,
            title: String,
            firstMsg: String,
            userId: String,
            chatBotName: String
        ) {
            val intent = Intent(context, ChatBotActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(FIRST_MSG, firstMsg)
            intent.putExtra(USER_ID, userId)
            intent.putExtra(FROM, from)
            intent.putExtra(CHATBOT_NAME, chatBotName)
            context.startActivity(intent)
        }

    }

    internal val vm by viewModels<ChatBotViewModel>()

    /**
     * Set to true only by the close button or the close URL; onDestroy turns it into reason 1, and
     * otherwise reports 2.
     */
    private var isClickClose: Boolean = false

    private var title: String = ""

    private lateinit var adapter: ChatBotAdapter

    private lateinit var binding: ActivityChatBootLayoutBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_boot_layout
    }

    override fun getLogPageName(): String {
        return "chat_bot"
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding =
            ActivityChatBootLayoutBinding.bind(findViewById<View>(R.id.container)!!)
        // Non-null when the activity is recreated after a configuration change with its view model kept.
        val retained = lastNonConfigurationInstance != null
        // firstMsg, chatBotName, from and the title are read again on every creation. userId is
        // set only on a fresh launch, so a rotation keeps the user id the view model already holds
        // instead of drawing a new random UUID.
        vm.firstMsg = intent.getStringExtra(FIRST_MSG).orEmpty()
        if (!retained) vm.userId = intent.getStringExtra(USER_ID) ?: UUID.randomUUID().toString()
        vm.chatBotName = intent.getStringExtra(CHATBOT_NAME) ?: "customer_service"
        vm.from = intent.getStringExtra(FROM).orEmpty()
        title = intent.getStringExtra(TITLE).orEmpty()
        // Order matters: initView creates the lateinit adapter, and both initListener and
        // initSubscribe use it.
        initView()
        initListener()
        initSubscribe()
        // Skipped when the view model was retained, so a configuration change does not open a
        // second session.
        if (!retained) initData()
    }

    private fun initData() {
        vm.createSession()
    }

    private fun initSubscribe() {
        vm.actionButtonLiveData.observe(this) { buttons ->
            createActionButton(buttons)
        }
        // Both callbacks compare with equality. An item whose fields changed is therefore treated
        // as a removal plus an insertion, not as an in-place change, and the insertion triggers
        // the scroll logic in initListener.
        vm.messageLiveData.observe(this) { list ->
            adapter.setNewDiffData(object : BaseQuickDiffCallback<BaseChatEntity>(list) {
                override fun areItemsTheSame(oldItem: BaseChatEntity, newItem: BaseChatEntity): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: BaseChatEntity, newItem: BaseChatEntity): Boolean {
                    return oldItem == newItem
                }
            })
        }
        // A NetworkException shows the no-connection toast; any other error shows the
        // invalid-content toast. In both cases the normal buttons are rebuilt from the last
        // published action list.
        vm.sendErrorLiveData.observe(this) { err ->
            if (err is NetworkException) {
                ToastUtils.showError(R.string.chat_bot_text_no_connection)
            } else {
                ToastUtils.showError(
                    R.string.chat_bot_text_invalid_verification_content
                )
            }
            reshowActionButton()
        }
    }

    private fun initListener() {
        binding.iconClose.setSingleClickListener {
            finish()
        }
        // Insertions at position 0 jump straight to the top. Later insertions smooth-scroll to
        // just past the new rows: 4 existing items plus 2 inserted at 4 targets position 6.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.rv.scrollToPosition(0)
                } else {
                    val chatBotLinearSmoothScroller: ChatBotLinearSmoothScroller =
                        ChatBotLinearSmoothScroller(this@ChatBotActivity)
                    chatBotLinearSmoothScroller.setTargetPosition(positionStart + itemCount)
                    val lm = binding.rv.layoutManager
                    lm?.startSmoothScroll(chatBotLinearSmoothScroller)
                }

            }
        })
        adapter.onItemChildClickListener = { _, _, _ -> }
        // Tapping the list itself dismisses the soft keyboard.
        binding.rv.setOnClickListener {
            hideKeyboard()
        }
    }

    private fun initView() {
        binding.titleTv.text = title
        adapter = ChatBotAdapter(emptyList(), object : ChatBotAdapter.ActionListener {

            // A null uri is ignored; otherwise the link goes through the same routing as slide bar
            // taps.
            override fun jump(uri: String?, clickFrom: String?) {
                uri?.let { jumpActionUrl(it, clickFrom = clickFrom) }
            }

            override fun sendValue(msg: String, value: String) {
                vm.sendMessage(msg, value, true)
            }

        })
        adapter.openLoadAnimation(1)
        // An empty footer of fixed dimension height leaves blank space under the last message.
        adapter.addFooterView(View(this).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelOffset(R.dimen.x350)
                )
        })
        binding.rv.itemAnimator = DefaultItemAnimator()
        adapter.bindToRecyclerView(binding.rv)
    }

    // Item types: 1 normal, 2 slide bar, 0 rating, 3 close, 5 leave message
    private fun createActionButton(baseActionButtons: List<BaseActionButtonEntity>) {

        // The container is hidden and emptied first; createNormalActionButton makes it visible
        // again through toTopAnimator, even when no normal buttons exist.
        binding.actionBtContainer.visibility = View.INVISIBLE
        binding.actionBtContainer.removeAllViews()
        val normal = baseActionButtons.filter { it.getItemType() == 1 }
        createNormalActionButton(normal)

        // find takes only the first entity of each type, and the cast assumes an entity with that
        // type is of the matching class.
        val slideBar =
            baseActionButtons.find { it.getItemType() == 2 } as ActionSuspendButtonEntity?

        createSlideBar(slideBar)

        val rating =
            baseActionButtons.find { it.getItemType() == 0 } as ActionRateButtonEntity?
        createRatingBar(rating)

        val exit =
            baseActionButtons.find { it.getItemType() == 3 } as ActionCloseButtonEntity?
        createExitBt(exit)

        val send =
            baseActionButtons.find { it.getItemType() == 5 } as ActionLeaveMessagesButtonEntity?
        createSendBt(send)

    }

    /**
     * Without a leave-message entity, the send panel slides away. With one, the panel slides up
     * with its send button disabled until the text box holds text.
     */
    private fun createSendBt(find: ActionLeaveMessagesButtonEntity?) {
        if (find == null) {
            toBottomAnimator(binding.sendBt.root)
            return
        }
        binding.sendBt.sendMsgBt.isEnabled = false
        binding.sendBt.sendMsgBt.alpha = 0.4f
        toTopAnimator(
            binding.sendBt.root,
            resources.getDimensionPixelOffset(R.dimen.x48)
        )
        binding.sendBt.sendMsgBt.setSingleClickListener {
            // An entity without a value makes the send button do nothing. Otherwise the typed text
            // is sent, the keyboard is hidden and the panel slides down.
            find.value?.let {
                vm.sendMessage(binding.sendBt.et.text.toString(), it, true)
                hideKeyboard()
                toBottomAnimator(binding.sendBt.root)
            }
        }
        binding.sendBt.et.hint = find.text
        binding.sendBt.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enables and brightens the button for any non-empty text, and dims it back to 0.4
                // alpha when the text is cleared.
                if (!s?.toString().isNullOrEmpty()) {
                    binding.sendBt.sendMsgBt.isEnabled = true
                    binding.sendBt.sendMsgBt.alpha = 1f
                } else {
                    binding.sendBt.sendMsgBt.isEnabled = false
                    binding.sendBt.sendMsgBt.alpha = 0.4f
                }

            }

        })
    }

    private fun createExitBt(find: ActionCloseButtonEntity?) {
        if (find == null) {
            toBottomAnimator(binding.exitBt.root)
            return
        }
        toTopAnimator(
            binding.exitBt.root,
            resources.getDimensionPixelOffset(R.dimen.x48)
        )
        binding.exitBt.root.text = find.text
        binding.exitBt.root.setSingleClickListener {
            // Set before finish so that onDestroy reports this as an explicit close.
            isClickClose = true
            finish()
        }
    }

    private fun createRatingBar(rating: ActionRateButtonEntity?) {
        if (rating == null) {
            toBottomAnimator(binding.ratingContainer.root)
            return
        }
        // One star per entry in values, or 5 stars when values is null.
        binding.ratingContainer.ratingBar.numStars = rating.values?.size ?: 5
        toTopAnimator(
            binding.ratingContainer.root,
            resources.getDimensionPixelOffset(R.dimen.x48)
        )
        binding.ratingContainer.submitTv.setSingleClickListener {
            try {
                // Whole stars index into values: 3 stars sends values[2]. Without values, the
                // float rating is sent as text, such as "3.0". Any exception here is only logged
                // in debug mode, and the panel stays up.
                val s =
                    (rating.values?.get(binding.ratingContainer.ratingBar.rating.toInt() - 1)
                        ?: binding.ratingContainer.ratingBar.rating.toString())
                vm.sendRatingMessage(binding.ratingContainer.ratingBar.rating.toInt(), s)
                toBottomAnimator(binding.ratingContainer.root)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        binding.ratingContainer.ratingBar.setOnRatingBarChangeListener { ratingBar, r, b ->
            if (r > 0f) {
                binding.ratingContainer.submitTv.isEnabled = true
                binding.ratingContainer.submitTv.alpha = 1f
            } else {
                binding.ratingContainer.submitTv.isEnabled = false
                binding.ratingContainer.submitTv.alpha = .4f
            }
        }
        // Each rebuild resets the bar to zero and then syncs the submit button, so it starts
        // disabled until the user picks at least one star.
        binding.ratingContainer.ratingBar.rating = 0f
        if (binding.ratingContainer.ratingBar.rating > 0f) {
            binding.ratingContainer.submitTv.isEnabled = true
            binding.ratingContainer.submitTv.alpha = 1f
        } else {
            binding.ratingContainer.submitTv.isEnabled = false
            binding.ratingContainer.submitTv.alpha = .4f
        }
    }

    /**
     * The slide bar is toggled with GONE or VISIBLE rather than animated. A tap routes its link,
     * with the entity's jsonType as the click source.
     */
    private fun createSlideBar(find: ActionSuspendButtonEntity?) {
        if (find == null) {
            binding.slideBarContainer.visibility = View.GONE
            return
        }
        binding.slideBarContainer.visibility = View.VISIBLE
        binding.slideBar.slideBar.setOnClickListener {
            jumpActionUrl(find.link.orEmpty(), clickFrom = find.jsonType)
        }
    }

    internal fun jumpActionUrl(url: String, clickFrom: String?) {
        // This fixed URL closes the screen just like the close button does, without calling the
        // router.
        if ("picturethis://chatbot/close" == url) {
            isClickClose = true
            finish()
            return
        }
        // On success, the router result feeds images, request context and cache into the view
        // model before any auto-send happens.
        ChatBotRouterRequest(
            url,
            this,
            clickFrom
        ).subscribe({
            LogUtils.d(it)
            vm.sendImages(it.imageList)
            vm.setRequestContext(it.contextMap)
            vm.setCache(it.cache)
            try {
                // A next_value query parameter takes priority over the router result's value.
                // Either one is sent as a message with no display text, and the bottom buttons are
                // then removed.
                val nextValue = Uri.parse(url).getQueryParameter("next_value")
                if (!nextValue.isNullOrEmpty()) {
                    // Only auto-send when no rating button is currently shown
                    if (vm.actionButtonLiveData.value?.find { it.itemType == 0 } == null) {
                        vm.sendMessage(null, nextValue)
                        vm.removeBottomButton()
                    }
                } else {
                    it.value?.let { v ->
                        vm.sendMessage(null, v)
                        vm.removeBottomButton()
                    }
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }, {
            // A routing failure posts a plain Exception, so the error observer shows the
            // invalid-content toast rather than the no-connection one.
            vm.sendErrorLiveData.postValue(Exception())
        })
    }

    /**
     * Restores only the normal buttons after a failed send; the other panels keep their current
     * state.
     */
    private fun reshowActionButton() {
        vm.actionButtonLiveData.value?.let {
            createNormalActionButton(it.filter { b -> b.getItemType() == 1 })
        }
    }

    private fun createNormalActionButton(normalBaseActionButtonEntity: List<BaseActionButtonEntity>) {
        binding.actionBtContainer.removeAllViews()
        // Each button sends its own text and value. A button with a null value shows up but does
        // nothing when tapped.
        normalBaseActionButtonEntity.forEachIndexed { index, baseActionButtonEntity ->
            val button = layoutInflater.inflate(
                R.layout.item_chat_boot_action_button,
                binding.actionBtContainer,
                false
            ) as MaterialButton
            button.text = baseActionButtonEntity.text
            button.setSingleClickListener {
                baseActionButtonEntity.value?.let {
                    vm.sendMessage(baseActionButtonEntity.text, it, true)
                }
            }
            binding.actionBtContainer.addView(button)
        }
        toTopAnimator(
            binding.actionBtContainer,
            resources.getDimensionPixelOffset(R.dimen.x24)
        )
    }

    // Slides the view down out of sight
    internal fun toBottomAnimator(view: View) {
        // Posted so that view.height is measured; moving the view down by its own height puts it
        // just out of sight.
        view.post {
            view.animate().translationY(view.height.toFloat()).start()
        }
    }

    // Shows the view and slides it up from below into place
    private fun toTopAnimator(view: View, marginBottom: Int) {
        view.post {
            // Starts the view below its final place by its height plus the margin (height 100 and
            // margin 48 start it 148 px down), then animates it to 0.
            view.translationY = (view.height + marginBottom).toFloat()
            view.visibility = View.VISIBLE
            view.animate().translationY(0f).start()
        }
    }


    override fun onDestroy() {
        // Skipped during configuration changes so the session survives with the view model. On a
        // real finish, the close request carries the view model data (or an empty list), from, the
        // request context and the close reason.
        if (!isChangingConfigurations) {
            vm.deleteSession()
            ChatBotCloseRequest(
                vm.data ?: emptyList(),
                vm.from,
                vm.requestContextMap,
                if (isClickClose) 1 else 2
            ).post()
        }
        super.onDestroy()
    }

    private fun hideKeyboard() {
        var view: View?
        if (currentFocus.also { view = it } != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                view!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun showProgress() {
        // Only delegates to the base class.
        super.showProgress()
    }
}
