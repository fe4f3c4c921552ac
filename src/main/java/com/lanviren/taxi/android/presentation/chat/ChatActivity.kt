/*
 * Shows a chat screen made of a message list, an input field and a themed send button. Each is
 * wrapped in a widget that is created lazily on first access and exposed through the ChatView
 * getters. The layout is set in onCreate, before any getter can build a widget from its view id.
 * MessageAdapter builds each row and passes the row's view type and the parent's layout direction
 * to MessageViewHolder, which picks the bubble's side, colors, corners and margins.
 */
package com.lanviren.taxi.android.presentation.chat

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baseui.BaseActivity
import chatlist.ChatListAdapterWidget
import chatlist.ChatListDecoration
import chatmodel.ChatViewModel
import chatmodel.state.ChatState
import chatpresenter.ChatModel
import chatpresenter.ChatPresenter
import chatview.ChatView
import com.lanviren.taxi.driver.vdleurope.R
import formfields.BaseButtonView
import formfields.BaseTextView
import formfields.ChatInputWidget
import layouts.ActivityLayoutUtils
import listitems.ChatItem
import swipe.MessageViewHolderFactory
import theme.ThemeColors
import uicontracts.ButtonInterface
import uicontracts.ChatInputView
import uicontracts.ChatListView
import uicontracts.MessageTextView

class ChatActivity : BaseActivity<ChatPresenter<ChatModel>, ChatViewModel, ChatState<*>>(), ChatView {

    @JvmField
    val chatList = lazy {
        ChatListAdapterWidget(
            this,
            R.id.chat_list,
            MessageAdapter(),
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true),
            ChatListDecoration(resources, R.dimen.size_L),
            64,
        )
    }

    @JvmField
    val chatInput = lazy { ChatInputWidget(this, R.id.chat_input_message) }

    @JvmField
    val sendButton = lazy { BaseButtonView<ImageButton>(this, R.id.chet_send_message_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityLayoutUtils.setContentLayout(this, R.layout.chat)

        val themeColors = ThemeColors.from(this)
        // The send button gets an oval background in shade 2 of the primary palette. Its icon is
        // mutated before tinting so the on-primary tint stays on this drawable instead of
        // spreading to other users of the same resource.
        findViewById<ImageButton>(R.id.chet_send_message_button).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(themeColors.primaryPalette().shade(2))
            }
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), themeColors.onPrimaryColor())
        }
    }

    override fun getSendButton(): ButtonInterface = sendButton.value

    override fun getChatList(): ChatListView<ChatItem<ChatView.ChatMessageView, ChatView.MessageData>> =
        (chatList.value as ChatListView<ChatItem<ChatView.ChatMessageView, ChatView.MessageData>>)

    override fun getChatInput(): ChatInputView = chatInput.value

    class MessageAdapter : MessageViewHolderFactory {
        /**
         * Rows are inflated with attachToRoot false so the RecyclerView attaches them itself.
         */
        override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.chat_message_item, parent, false)
                .let { MessageViewHolder(it, viewType, parent.layoutDirection) }
    }

    class MessageViewHolder(
            view: View,
            viewType: Int,
            layoutDirection: Int) : RecyclerView.ViewHolder(view), ChatView.ChatMessageView {

        @JvmField
        val messageText: BaseTextView<TextView>
        @JvmField
        val messageTime: BaseTextView<TextView>

        override fun getMessageText(): MessageTextView = messageText

        override fun getMessageTime(): MessageTextView = messageTime

        init {

            val textView = view.findViewById<TextView>(R.id.chat_message_item_text)
            val timeView = view.findViewById<TextView>(R.id.chat_message_item_time)
            messageText = BaseTextView(textView)
            messageTime = BaseTextView(timeView)

            val context = view.context
            // Only view type 1 counts as outgoing; every other value is styled as incoming.
            val outgoing = viewType == 1
            // Gravity.LEFT and RIGHT are absolute, so the reading direction is folded in with xor.
            // LTR outgoing gives true xor true = false, so the bubble goes right. LTR incoming
            // gives true, so it goes left. RTL outgoing gives false xor true = true, so it goes
            // left.
            val isOutgoingAligned = (layoutDirection == View.LAYOUT_DIRECTION_LTR) xor outgoing
            (textView.layoutParams as LinearLayout.LayoutParams).gravity =
                    if (isOutgoingAligned) Gravity.LEFT else Gravity.RIGHT

            val themeColors = ThemeColors.from(context)
            timeView.setTextColor((if (outgoing) themeColors.outgoingPalette() else themeColors.incomingPalette).shade(3))

            val background = view.findViewById<LinearLayout>(R.id.chat_message_background)
            (background.layoutParams as FrameLayout.LayoutParams).gravity =
                    if (isOutgoingAligned) Gravity.LEFT else Gravity.RIGHT
            val backgroundColors = ThemeColors.from(context)
            background.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor((if (outgoing) backgroundColors.outgoingPalette() else backgroundColors.incomingPalette).shade(5))
                val cornerRadius = context.resources.getDimension(R.dimen.button_corner_radius)
                // With isOutgoingAligned true, pairs 0–1 are square and 2–3 are round, so a
                // left-side bubble gets a sharp top-left corner; a right-side bubble gets a sharp
                // top-right corner. Both bottom corners stay round.
                val radii = FloatArray(8)
                // Radii pairs: top-left, top-right, bottom-right, bottom-left; only one top corner is rounded
                for (index in 0 until 8) {
                    val isRound = when (index) {
                        in 0 until 2 -> !isOutgoingAligned
                        in 2 until 4 -> isOutgoingAligned
                        else -> true
                    }
                    radii[index] = if (isRound) cornerRadius else 0F
                }

                cornerRadii = radii
            }

            // The size_L margin goes on the side facing away from the bubble's edge, so a
            // left-aligned bubble gets a right margin and the reverse.
            background.layoutParams = (background.layoutParams as FrameLayout.LayoutParams).apply {
                rightMargin =
                    if (isOutgoingAligned) view.resources.getDimensionPixelOffset(R.dimen.size_L) else 0
                leftMargin =
                    if (isOutgoingAligned) 0 else view.resources.getDimensionPixelOffset(R.dimen.size_L)
            }

        }
    }
}
