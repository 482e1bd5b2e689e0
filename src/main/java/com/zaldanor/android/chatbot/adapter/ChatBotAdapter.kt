/*
 * Binds a list of chat messages to RecyclerView rows, with one layout per message type, and turns
 * taps on links, buttons, cards and images into callbacks. The base adapter calls convert for each
 * row; convert switches on itemType, casts the item to the matching entity class, fills that
 * layout's views and loads images with Glide. Link taps, button taps and card taps all go out
 * through ActionListener as jump or sendValue calls. The only state shared across rows is the
 * lazily computed imageWith, which sizes single left-side images. The layouts registered in init
 * must cover every itemType an item can report before rows are bound.
 */
package com.zaldanor.android.chatbot.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.adapterhelper.BaseMultiItemQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.chatbot.entity.ChatLeftImage1Entity
import com.zaldanor.android.chatbot.entity.ChatLeftImage2Entity
import com.zaldanor.android.chatbot.entity.ChatLeftImage3Entity
import com.zaldanor.android.chatbot.entity.ChatLeftImageTextEntity
import com.zaldanor.android.chatbot.entity.ChatLeftMultiCardEntity
import com.zaldanor.android.chatbot.entity.ChatLeftTextEntity
import com.zaldanor.android.chatbot.entity.ChatRightImage1Entity
import com.zaldanor.android.chatbot.entity.ChatRightImage2Entity
import com.zaldanor.android.chatbot.entity.ChatRightImage3Entity
import com.zaldanor.android.chatbot.entity.ChatRightRatingEntity
import com.zaldanor.android.chatbot.entity.ChatRightTextEntity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.chatbot.R
import com.zaldanor.utils.stability.LogUtils

/**
 * 多布局使用
 */
class ChatBotAdapter(
    data: List<BaseChatEntity>,
    val actionListener: ActionListener,
) : BaseMultiItemQuickAdapter<BaseChatEntity, BaseViewHolder>(data) {

    /**
     * RIGHT_ONLY_VALUE and LAST share the placeholder layout. LEFT_LOADING has no branch in
     * convert; only its head icon is set.
     */
    init {
        // Each constant from the companion object is paired with the layout the base adapter
        // inflates for rows of that type, so an item whose itemType is not registered here has no
        // layout to bind to.
        addItemType(LEFT_TEXT, R.layout.item_chat_bot_line_left_text)
        addItemType(LEFT_IMAGE_TEXT, R.layout.item_chat_bot_line_left_image_text)
        addItemType(LEFT_IMAGE1, R.layout.item_chat_bot_line_left_image1)
        addItemType(LEFT_IMAGE2, R.layout.item_chat_bot_line_left_image2)
        addItemType(LEFT_IMAGE3, R.layout.item_chat_bot_line_left_image3)
        addItemType(LEFT_LOADING, R.layout.item_chat_bot_line_left_loading)
        addItemType(LEFT_MULTI_CARD, R.layout.item_chat_bot_line_left_multi_card)
        addItemType(RIGHT_TEXT, R.layout.item_chat_bot_line_right_text)
        addItemType(RIGHT_IMAGE1, R.layout.item_chat_bot_line_right_image1)
        addItemType(RIGHT_IMAGE2, R.layout.item_chat_bot_line_right_image2)
        addItemType(RIGHT_IMAGE3, R.layout.item_chat_bot_line_right_image3)
        addItemType(RIGHT_RATING, R.layout.item_chat_bot_line_right_rating)
        addItemType(RIGHT_ONLY_VALUE, R.layout.item_chat_bot_not_show)
        addItemType(LAST, R.layout.item_chat_bot_not_show)
    }

    /**
     * Computed once, on first access, as the list width minus the x220 offset. For example, a 1080
     * px list with a 220 px offset gives 860. If recyclerView is null at that moment, both terms
     * fall back to 0 and the value stays 0 for the adapter's lifetime.
     */
    val imageWith by lazy { (recyclerView?.width ?: 0) - (recyclerView?.resources?.getDimensionPixelOffset(R.dimen.x220) ?: 0) }


    /**
     * Rows are recycled, so every branch resets or overwrites the views it touches rather than
     * assuming a fresh layout. The head-icon and image click wiring after the when applies to all
     * types.
     */
    override fun convert(meQuickHolder: BaseViewHolder, item: BaseChatEntity) {
        when (item.itemType) {
            LEFT_TEXT -> (item as ChatLeftTextEntity).let {
                // 处理链接示例
                val msgTv = meQuickHolder.getView<TextView>(R.id.msg_tv)
                // HTML markup in the text becomes styled spans, and any anchor tags become
                // URLSpans that setLinkClickable then rewires.
                val html = Html.fromHtml(it.text)
                setLinkClickable(html, msgTv, it.jsonType)
            }
            LEFT_IMAGE_TEXT -> (item as ChatLeftImageTextEntity).let {
                val imageIv = meQuickHolder.getView<ImageView>(R.id.image_text_iv)
                Glide.with(imageIv).load(it.imageUrl).into(imageIv)
                // The load is still started when imageUrl is empty, but the view is hidden in that
                // case.
                imageIv.isVisible = !it.imageUrl.isNullOrEmpty()
                val actionContainer = meQuickHolder.getView<LinearLayout>(R.id.action_container)
                // A recycled row still holds the buttons from its previous item, so the container
                // is emptied before the buttons are inflated again.
                actionContainer.removeAllViews()
                meQuickHolder.setGone(R.id.title_tv, it.title.isNullOrEmpty().not())
                meQuickHolder.setGone(R.id.msg, it.msg.isNullOrEmpty().not())
                meQuickHolder.setText(R.id.title_tv, it.title)
                meQuickHolder.setText(R.id.msg, it.msg)
                // A message without a title is drawn with gl_text_color1, and a message under a
                // title with gl_text_color2.
                if(it.title.isNullOrEmpty()) {
                    meQuickHolder.getView<TextView>(R.id.msg).setTextColor(ResourcesCompat.getColor(imageIv.resources, R.color.gl_text_color1, imageIv.context.theme))
                } else {
                    meQuickHolder.getView<TextView>(R.id.msg).setTextColor(ResourcesCompat.getColor(imageIv.resources, R.color.gl_text_color2, imageIv.context.theme))
                }
                // Buttons with empty text are skipped. The divider check ignores them, because it
                // compares against the last button that has text.
                val lastShown = it.buttons?.indexOfLast { b -> b.text.isNullOrEmpty().not() }
                // When buttons is null, lastShown is null too, nothing is inflated and the
                // container stays empty.
                it.buttons?.forEachIndexed { index, button ->
                    if(button.text.isNullOrEmpty().not()) {

                        // Passing the container as parent with attachToRoot false gives the button
                        // its layout params, but it is only added at the end of this block.
                        val buttonContainer = LayoutInflater.from(imageIv.context).inflate(R.layout.item_chat_bot_richtext_button, actionContainer, false)
                        val actionBt = buttonContainer.findViewById<TextView>(R.id.action_bt)!!
                        actionBt.text = button.text
                        if(button.link.isNullOrEmpty().not()) {
                            // A link takes precedence over a value. A button with neither still
                            // shows its text but gets no click listener.
                            actionBt.setSingleClickListener { _ ->
                                actionListener.jump(button.link, it.jsonType)
                            }
                        }else if(button.value.isNullOrEmpty().not()) {
                            // After sending, the whole button row is hidden, so the user cannot
                            // pick a second option from the same message.
                            actionBt.setSingleClickListener { _ ->
                                actionListener.sendValue(button.text, button.value)
                                actionContainer.visibility = View.GONE
                            }
                        }
                        val divider = buttonContainer.findViewById<View>(R.id.divider)!!
                        // the last button has no divider but keeps its space
                        divider.visibility = if (index == lastShown) View.INVISIBLE else View.VISIBLE
                        actionContainer.addView(buttonContainer)
                    }
                }

                // Tapping anywhere else on the row jumps to the item's own link, tagged with its
                // jsonType.
                meQuickHolder.itemView.setOnClickListener { _ ->
                    actionListener.jump(it.link, it.jsonType)
                }
            }
            LEFT_IMAGE1 -> (item as ChatLeftImage1Entity).let {
                val firstIv = meQuickHolder.getView<ImageView>(R.id.first_iv)
                // The tag records which item this view is currently bound to, for the check inside
                // the Glide callback.
                firstIv.tag = it
                Glide.with(firstIv).load(it.imageList[0]).addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // submit() delivers off the main thread, so apply the image on the view's thread
                        firstIv.post {
                            // If the holder was rebound to another item before this image arrived,
                            // the tag points at the newer item and this stale result is dropped.
                            if (firstIv.tag !== it) return@post
                            if (resource != null && resource.intrinsicWidth > 0) {
                                val params = firstIv.layoutParams
                                params.width = imageWith
                                // The height keeps the image's aspect ratio at the fixed width.
                                // For example, a 400×600 image with imageWith 860 gets a height of
                                // 860 * 600 / 400 = 1290. A zero intrinsic width skips resizing,
                                // which avoids dividing by zero.
                                params.height = imageWith * resource.intrinsicHeight / resource.intrinsicWidth
                                firstIv.layoutParams = params
                            }
                            firstIv.setImageDrawable(resource)
                        }
                        return false
                    }
                }).submit()
            }
            LEFT_IMAGE2 -> (item as ChatLeftImage2Entity).let {
                val firstIv = meQuickHolder.getView<ImageView>(R.id.first_iv)
                val secondIv = meQuickHolder.getView<ImageView>(R.id.second_iv)
                // imageList must hold at least two entries here, three in the three-image branches
                // and one in the single-image branches. Otherwise indexing throws.
                Glide.with(firstIv).load(it.imageList[0]).into(firstIv)
                Glide.with(secondIv).load(it.imageList[1]).into(secondIv)
            }
            LEFT_IMAGE3 -> (item as ChatLeftImage3Entity).let {
                val firstIv = meQuickHolder.getView<ImageView>(R.id.first_iv)
                val secondIv = meQuickHolder.getView<ImageView>(R.id.second_iv)
                val thirdIv = meQuickHolder.getView<ImageView>(R.id.third_iv)
                Glide.with(firstIv).load(it.imageList[0]).into(firstIv)
                Glide.with(secondIv).load(it.imageList[1]).into(secondIv)
                Glide.with(thirdIv).load(it.imageList[2]).into(thirdIv)
            }
            LEFT_MULTI_CARD -> (item as ChatLeftMultiCardEntity).let {
                val cardContainer = meQuickHolder.getView<LinearLayout>(R.id.card_container)
                createMultiCardItem(it.cards, cardContainer, it.showHeadIcon, meQuickHolder, it.jsonType)
            }
            RIGHT_TEXT -> (item as ChatRightTextEntity).let {
                meQuickHolder.setText(R.id.msg_tv, it.text)
            }
            RIGHT_IMAGE1 -> (item as ChatRightImage1Entity).let {
                val firstIv = meQuickHolder.getView<ImageView>(R.id.first_iv)
                Glide.with(firstIv).load(it.imageList[0]).into(firstIv)
            }
            RIGHT_IMAGE2 -> (item as ChatRightImage2Entity).let {
                val firstIv = meQuickHolder.getView<ImageView>(R.id.first_iv)
                val secondIv = meQuickHolder.getView<ImageView>(R.id.second_iv)
                Glide.with(firstIv).load(it.imageList[0]).into(firstIv)
                Glide.with(secondIv).load(it.imageList[1]).into(secondIv)
            }
            RIGHT_IMAGE3 -> (item as ChatRightImage3Entity).let {
                val firstIv = meQuickHolder.getView<ImageView>(R.id.first_iv)
                val secondIv = meQuickHolder.getView<ImageView>(R.id.second_iv)
                val thirdIv = meQuickHolder.getView<ImageView>(R.id.third_iv)
                Glide.with(firstIv).load(it.imageList[0]).into(firstIv)
                Glide.with(secondIv).load(it.imageList[1]).into(secondIv)
                Glide.with(thirdIv).load(it.imageList[2]).into(thirdIv)
            }
            RIGHT_RATING -> (item as ChatRightRatingEntity).let {
                val ratingBar = meQuickHolder.getView<RatingBar>(R.id.rating_bar)
                // The star count and the rating are both set to ratingCount, so every star shown
                // is filled. For example, a count of 4 shows four full stars.
                ratingBar.setNumStars(it.ratingCount)
                ratingBar.rating = it.ratingCount.toFloat()
            }
        }

        // Any exception while wiring these image ids is swallowed. It is logged only when
        // AppContext reports debug mode, and binding continues.
        try {
            meQuickHolder
                .addOnClickListener(R.id.first_iv)
                .addOnClickListener(R.id.second_iv)
                .addOnClickListener(R.id.third_iv)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }

        // LEFT_MULTI_CARD sets head_icon in createMultiCardItem. RIGHT_ONLY_VALUE and LAST use
        // item_chat_bot_not_show. INVISIBLE keeps the icon's space, so the bubble does not shift.
        if (item.itemType != RIGHT_ONLY_VALUE && item.itemType != LEFT_MULTI_CARD && item.itemType != LAST) {
            meQuickHolder.getView<ImageView>(R.id.head_icon).visibility = if (item.showHeadIcon) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Rebuilds the horizontal card strip for a multi-card row. It also shows or hides head_icon
     * itself, which is why convert leaves this type out of its own head-icon step.
     */
    private fun createMultiCardItem(cards: List<ChatLeftMultiCardEntity.Card>?, parent: ViewGroup, showHeadIcon: Boolean, holder: BaseViewHolder, jsonType: String?) {
        parent.removeAllViews()
        val context = parent.context
        // A null card list adds no cards, but the spacer and head-icon handling below still runs.
        cards?.forEachIndexed { index, card ->
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_chat_bot_multi_card_item, parent, false)
            inflate.findViewById<TextView>(R.id.title_tv)!!.text = card.title ?: ""
            inflate.findViewById<TextView>(R.id.msg)!!.text = card.description ?: ""
            val imageIv = inflate.findViewById<ImageView>(R.id.image_text_iv)!!
            Glide.with(imageIv).load(card.imageUrl).into(imageIv)
            // 设置margin
            val params = inflate.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, context.resources.getDimensionPixelOffset(R.dimen.x12), 0)
            inflate.setSingleClickListener {
                // jump is called for every card tap with the card's link. The card's value is sent
                // afterwards only when it is non-empty, shown as the user's text.
                card.link.let { it1 ->
                    actionListener.jump(it1, jsonType)
                }
                if (card.value.isNullOrEmpty().not()) {
                    actionListener.sendValue(card.value ?: "", card.value ?: "")
                }
            }
            // These margins replace the ones set above. With x12 = 12 px, the first card gets only
            // a 12 px right margin and each later card gets 12 px on both sides.
            if (index != 0) {
                (inflate.layoutParams as ViewGroup.MarginLayoutParams).setMargins(context.resources.getDimensionPixelOffset(R.dimen.x12), 0, context.resources.getDimensionPixelOffset(R.dimen.x12), 0)
            }else {
                (inflate.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, context.resources.getDimensionPixelOffset(R.dimen.x12), 0)
            }
            parent.addView(inflate)
        }
        // Without a head icon, a spacer x108 wide is inserted before the first card so that the
        // cards line up with rows that do show an icon.
        if (showHeadIcon.not()) {
            val spaceView = View(parent.context)
            parent.addView(spaceView, 0, LinearLayout.LayoutParams(parent.context.resources.getDimensionPixelOffset(R.dimen.x108), LinearLayout.LayoutParams.MATCH_PARENT))
            holder.setGone(R.id.head_icon, false)
        } else {
            holder.setGone(R.id.head_icon, true)
        }
    }

    private fun setLinkClickable(html: Spanned, tv: TextView, jsonType: String?) {
        // The TextView's context must be an Activity; any other context makes this cast throw a
        // ClassCastException.
        val activity = tv.context as Activity
        val ssb = SpannableStringBuilder(html)
        // Every URLSpan in the HTML is replaced by a ClickableSpan over the same range and with
        // the same flags, so a link tap calls jump with the span's url instead of opening it
        // directly.
        ssb.getSpans(0, html.length, URLSpan::class.java).forEach {
            val start: Int = ssb.getSpanStart(it)
            val end: Int = ssb.getSpanEnd(it)
            val flags: Int = ssb.getSpanFlags(it)
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    actionListener.jump(it.url, jsonType)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = attrColor(activity, R.attr.colorPrimary)
                    ds.isUnderlineText = true
                }
            }
            // The old span is removed first, so that only the new span handles taps on that range.
            ssb.removeSpan(it)
            ssb.setSpan(clickable, start, end, flags)
        }
        tv.text = ssb
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and the
        // links would not respond.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Resolves a theme attribute to a color through the activity's theme, returning
     * Color.TRANSPARENT when the attribute yields no color.
     */
    @ColorInt
    fun attrColor(activity: Activity, @AttrRes color: Int): Int {
        val a = activity.obtainStyledAttributes(intArrayOf(color))
        @ColorInt val ret: Int = a.getColor(0, Color.TRANSPARENT)
        // The TypedArray is recycled once the color is read, as the Android API requires after
        // obtainStyledAttributes.
        a.recycle()
        return ret
    }

    /**
     * These values are both the itemType codes that entities report and the keys registered in
     * init. RIGHT_ONLY_VALUE and LAST have no branch in convert, so their rows bind no content.
     */
    companion object {
        const val LEFT_TEXT = 0
        const val LEFT_IMAGE_TEXT = 1
        const val LEFT_IMAGE1 = 2
        const val LEFT_IMAGE2 = 3
        const val LEFT_IMAGE3 = 4
        const val LEFT_LOADING = 5
        const val LEFT_MULTI_CARD = 6
        const val RIGHT_TEXT = 7
        const val RIGHT_IMAGE1 = 8
        const val RIGHT_IMAGE2 = 9
        const val RIGHT_IMAGE3 = 10
        const val RIGHT_RATING = 11
        const val RIGHT_ONLY_VALUE = 12
        const val LAST = 13
    }

    /**
     * Receives every user action the adapter does not handle itself. The adapter only supplies the
     * arguments and never inspects the results.
     */
    interface ActionListener {
        /**
         * uri is the link from a button, a card, a whole row or an HTML anchor, and may be null.
         * clickFrom is the item's jsonType.
         */
        fun jump(uri: String?, clickFrom: String?)
        /**
         * For rich-text buttons, msg is the button text and value is its value. For cards, both
         * arguments are the card's value.
         */
        fun sendValue(msg: String, value: String)
    }
}
