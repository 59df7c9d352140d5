/*
 * Feeds a RecyclerView that shows one contact. Position 0 is a header with the photo (or a
 * coloured placeholder) and the name, followed by one row per phone number and then one row per
 * email address. Each position maps to its data by its offset from the header. Tapping a row
 * passes clickListener a ContactInfo with either the phone or the email filled in and the other
 * field empty.
 */
package app.security.callbacks.contact

import android.graphics.Color
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scb.breezebanking.zm.R

class ContactPickerAdapter(private val contact: Contact,private val country:String,
                           private val clickListener: (contact: ContactInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val colors = arrayOf("#193060","#1B2A25","#00A647","#0090E9","#2CBCB6","#BABABA")
    /**
     * Chosen once per adapter instance, so the placeholder colour stays the same across rebinds
     * but can differ between adapter instances.
     */
    private val accentColor:String = colors.random()

    class RowViewHolder(view:View):RecyclerView.ViewHolder(view){
        // Each view is looked up once per holder. The layout must contain all three IDs, or
        // constructing the holder throws.
        val titleView : TextView = itemView.findViewById(R.id.rowTextView)!!
        val subtitleView : TextView = itemView.findViewById(R.id.typeView)!!
        val iconView : ImageView = itemView.findViewById(R.id.imageView)!!
        val rootView : View = itemView
    }

    class HeaderViewHolder(view: View):RecyclerView.ViewHolder(view) {
        val imageView : ImageView = itemView.findViewById(R.id.imageView)!!
        var textView : TextView = itemView.findViewById(R.id.textView)!!
        val thumbnailView : ImageView = itemView.findViewById(R.id.thumbnail)!!
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header (type 0); every other position is a row (type 1), which
        // matches the types onCreateViewHolder handles.
        if(position == 0) return 0
        else return 1
    }

    override fun getItemCount(): Int {
        // One header plus one row per phone and per email. For example, 2 phones and 1 email give
        // 4 items: the header at 0, phones at 1–2 and the email at 3.
        return contact.phones.size + 1 + contact.emails.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is HeaderViewHolder){
            val photo:Uri? = contact.photoUri
            // With a photo, the thumbnail view is hidden; without one, the image view gets the
            // accent colour as its background.
            if(photo != null){
                holder.imageView.setImageURI(photo)
                holder.thumbnailView.visibility = View.INVISIBLE
            }else{
                holder.imageView.setBackgroundColor(Color.parseColor(accentColor))
            }
            holder.textView.text = contact.displayName
        }

        if(holder is RowViewHolder ){
            // Phone rows occupy positions 1 to phones.size, so the phone index is position - 1.
            if(position < contact.phones.size + 1){
                val cell = contact.phones[position-1]
                // Formatted for the country given to the adapter, while the click still sends the
                // unformatted number.
                val num = PhoneNumberUtils.formatNumber(cell.phone, country)
                holder.titleView.text = num
                holder.subtitleView.text = cell.type
                holder.rootView.setOnClickListener {
                    clickListener(ContactInfo(contact.displayName,"",cell.phone))
                }
                // Only the first row of each group shows an icon. The other rows clear it
                // explicitly, because a recycled holder may still carry an icon from an earlier
                // binding.
                if(position == 1) {
                    val icon =  holder.iconView.context.getDrawable(R.drawable.phone_icon)
                    holder.iconView.setImageDrawable(icon)
                }else {
                 holder.iconView.setImageDrawable(null)
                }
            }else{
                // The email index is offset past the header and the phones. With 2 phones,
                // position 3 maps to email 0.
                val emailPosition = position - ( contact.phones.size + 1 )
                val cell = contact.emails[emailPosition]
                holder.titleView.text = cell.address
                holder.subtitleView.text = cell.type
                holder.rootView.setOnClickListener {
                    clickListener(ContactInfo(contact.displayName,cell.address,""))
                }
                if(emailPosition == 0) {
                    val icon =  holder.iconView.context.getDrawable(R.drawable.email_icon)
                    holder.iconView.setImageDrawable(icon)
                }else{
                    holder.iconView.setImageDrawable(null)
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Row layouts are cast to LinearLayout, so the row layout's root must be a LinearLayout or
        // inflation here throws.
        return when(viewType){
            0 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_contact_item_picker_header, parent, false))
            else -> RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_contact_item_picker_dialog_item, parent, false) as LinearLayout)
        }
    }
}
