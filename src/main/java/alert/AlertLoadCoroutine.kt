/*
 * Fills an alert view model from remote info text: the alert kind picks the icon and which info
 * request runs, and on success the texts and button label are posted. Only the icon is posted
 * before the request, so a failed request leaves the other fields unchanged.
 */
package alert

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import app.databinding.DrawableIds
import app.ocr.data.remote.InfoDataSourceAdapter
import com.sc.rdc.ui.androidlib.daon.ui.alert.AlertViewModel
import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo
import java.util.regex.Pattern

internal suspend fun loadAlert(model: AlertViewModel, state: AlertKind, context: Context, infoRepository: InfoDataSourceAdapter, requestInfo: RequestInfo, showSecondButton: Boolean) {
    when (state) {
        is EmptyAlert -> {
            model.iconDrawable.postValue(context.getDrawable(DrawableIds.icon_sc_waiting))
            val infoResponse = infoRepository.fetchHelpInfo(requestInfo.countryCode, requestInfo.language)
            infoResponse.onSuccess {
                model.titleText.postValue(it.title)
                model.messageText.postValue(it.subtitle)
                val message = SpannableStringBuilder(if (showSecondButton) it.scanDescription else it.captureDescription)
                // The 20sp value, converted to pixels, indents the wrapped lines of each item,
                // while first lines stay at the margin so the bullet hangs.
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, model.context.resources.displayMetrics).toInt()
                val pattern = Pattern.compile("<li>.*?</li>", Pattern.CASE_INSENSITIVE)
                var matcher = pattern.matcher(message.toString())
                // replace each <li>...</li> with a bulleted, indented line
                while (matcher.find()) {
                    // For "<li>Hold</li>" (end 13), the closing tag is removed first so the start
                    // offset stays valid, then the opening tag; the six-character bullet prefix
                    // leaves the item three characters shorter, hence end minus 3 in the span.
                    message.delete(matcher.end() - 5, matcher.end())
                    message.delete(matcher.start(), matcher.start() + 4)
                    message.insert(matcher.start(), "\u2022     ")
                    message.setSpan(LeadingMarginSpan.Standard(0, padding), matcher.start(), matcher.end() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Offsets have shifted, so matching restarts on the edited text; without
                    // DOTALL, items spanning a line break are never matched.
                    matcher = pattern.matcher(message.toString())
                }
                model.messageSpanned.postValue(message)
                model.buttonLabel.postValue(if (showSecondButton) it.retryText else it.captureManualText)
            }
        }
        is WarningAlert -> {
            model.iconDrawable.postValue(context.getDrawable(DrawableIds.icon_sc_alert))
            val infoResponse = infoRepository.fetchStatusInfo(requestInfo.countryCode, requestInfo.language)
            infoResponse.onSuccess {
                model.messageText.postValue(it.errorMessages[state.errorCode])
                model.state.postValue(8)
                model.buttonLabel.postValue(it.retryText)
            }
        }
    }
}
