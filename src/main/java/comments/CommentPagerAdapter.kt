package comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceIdsPrimary
import app.ui.binding.SocialCouponCommentItemBinding
import com.milavo.android.R
import com.milavo.android.network.responses.SocialCommentResponseModel
import com.milavo.android.ui.views.SocialCommentActionDialog

/**
 * The comments under a shared coupon, missing from the tree and written from SocialCommentActivity:
 * one row a comment, whose action button asks, in a dialog shown on the given fragment manager,
 * to delete the member's own comment or to report another's.
 */
class CommentPagerAdapter(private val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<CommentPagerAdapter.CommentHolder>() {

    class CommentHolder(val binding: SocialCouponCommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var comments: List<SocialCommentResponseModel> = emptyList()
    private var onReport: (String) -> Unit = {}
    private var onDelete: (String) -> Unit = {}

    fun actionResults(listener: (String) -> Unit) {
        onReport = listener
    }

    fun deleteComment(listener: (String) -> Unit) {
        onDelete = listener
    }

    fun setComments(list: List<Any>) {
        comments = list.filterIsInstance<SocialCommentResponseModel>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommentHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), ResourceIdsPrimary.socialCouponCommentRow, parent, false)
    )

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]
        val context = holder.itemView.context
        // A new row's binding still holds its first pass (of a row it is never given), which would blank the texts set here.
        holder.binding.executePendingBindings()
        holder.binding.nicknameText.text = comment.nckn
        holder.binding.messageText.text = comment.comment
        holder.binding.actionButton.setOnClickListener {
            val own = comment.isOwner == true
            SocialCommentActionDialog(
                context.getString(if (own) R.string.social_comment_delete_confirm else R.string.social_comment_report_confirm),
                { if (own) onDelete(comment.id.orEmpty()) else onReport(comment.id.orEmpty()) },
                {}
            ).show(fragmentManager, SocialCommentActionDialog::class.java.simpleName)
        }
    }
}
