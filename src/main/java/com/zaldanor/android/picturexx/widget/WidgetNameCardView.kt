/*
 * Renders a name card for a CmsName inside a ConstraintLayout, with a main line showing the
 * preferred or Latin name plus a "species of" genus phrase, and optional alias, scientific-name
 * and genus lines below it. updateUI is the entry point: it wires the change-result click, then
 * calls the CmsName overloads of the formatters, which extract fields and pass plain strings to
 * the String overloads. Those overloads build SpannableStringBuilders, first styling the whole
 * text as small grey and then layering larger, black or styled spans over the parts that matter.
 * Any optional line whose formatter returns null is set to GONE, and the listeners are stored by
 * chainable setters.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.R
import com.zaldanor.android.picturexx.databinding.WidgetNameCardViewBinding
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.TaxonomyType
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils

class WidgetNameCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Filled once in init and never cleared; every access still goes through ?. so a missing
     * binding turns each update into a no-op.
     */
    private var binding: WidgetNameCardViewBinding? = null
    private var onResultChangeListener: OnResultChangeClickListener? = null
    private var onInfoClickListener: OnInfoClickListener? = null

    init {
        // attachToRoot is true, so the layout's children become direct children of this
        // ConstraintLayout instead of a separate root.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_name_card_view,
            this,
            true
        )
    }

    /**
     * Returns this so it can be chained with setOnInfoClickListener; passing null clears the
     * stored listener.
     */
    fun setOnResultChangeClickListener(onResultChangeListener: OnResultChangeClickListener?): WidgetNameCardView {
        this.onResultChangeListener = onResultChangeListener
        return this
    }

    fun setOnInfoClickListener(onInfoClickListener: OnInfoClickListener?): WidgetNameCardView {
        this.onInfoClickListener = onInfoClickListener
        return this
    }

    /**
     * Only the two null-cmsName cases return early. Otherwise the main line is set inside a try,
     * and the alias, scientific and genus lines are each shown or hidden based on whether their
     * formatter returns null.
     */
    fun updateUI(cmsName: CmsName?, extraName: String?) {
        binding?.apply {
            // Re-registered on every call; the lambda reads onResultChangeListener when the click
            // happens, so a listener set after updateUI still fires.
            ivChangeResult?.setSingleClickListener {
                onResultChangeListener?.onClick()
            }
        }

        // With no cmsName and no extraName, nothing is touched, so the card keeps whatever the
        // previous call showed.
        if (cmsName == null && extraName.isNullOrEmpty()) {
            return
        } else if (cmsName == null && !extraName.isNullOrEmpty()) {
            // Traced with extraName "Rosa": latinName is "", so isEquels is false and showName is
            // "Rosa" with no genus phrase. The result is bold, black and large but not italic, and
            // the other three lines are left as they were.
            binding?.apply {
                tvName?.text = formatName(extraName, "", null, null)
            }
            return
        }

        // Only the main-line formatting is guarded; a failure is logged in debug builds and
        // otherwise swallowed, and the lines below still run. cmsName is non-null from here
        // because both null cases returned above.
        try {
            binding?.apply {
                formatName(cmsName!!).also {
                    tvName?.text = it
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }

        // Only the presence of an info listener is checked. Once clicking and LinkMovementMethod
        // are enabled, nothing in this view turns them off again.
        if (onInfoClickListener != null) {
            binding?.tvName?.isClickable = true
            binding?.tvName?.movementMethod = LinkMovementMethod.getInstance()
        }

        formatAllName(cmsName!!)?.let {
            binding?.tvAlias?.visibility = View.VISIBLE
            binding?.tvAlias?.text = it
        } ?: kotlin.run {
            binding?.tvAlias?.visibility = View.GONE
        }

        formatScientificName(cmsName!!)?.let {
            binding?.tvScientificName?.visibility = View.VISIBLE
            binding?.tvScientificName?.text = it
        } ?: kotlin.run {
            binding?.tvScientificName?.visibility = View.GONE
        }

        formatGenusName(cmsName!!)?.let {
            binding?.tvGenusName?.visibility = View.VISIBLE
            binding?.tvGenusName?.text = it
        } ?: kotlin.run {
            binding?.tvGenusName?.visibility = View.GONE
        }
    }

    /**
     * Uses the first GENUS entry in taxonomies, skipping null entries, and takes its first common
     * name. With no GENUS entry both genus values are null, and the main line is just the chosen
     * name.
     */
    private fun formatName(cmsName: CmsName): SpannableStringBuilder {
        var preferredName = cmsName.name.preferredName
        val latinName = cmsName.name.latinName
        val genusTaxonomy =
            cmsName.taxonomies.find { it?.type == TaxonomyType.GENUS }
        val genusCommonName = genusTaxonomy?.commonNames?.firstOrNull()
        val genusLatinName =
            cmsName.taxonomies.find { it?.type == TaxonomyType.GENUS }?.latinName

        return formatName(
            preferredName,
            latinName,
            genusCommonName,
            genusLatinName
        )
    }

    /**
     * Drops null common names and any that match preferredName ignoring case, then joins the rest
     * with ", ". For example, ["Rose", "Garden rose", "rose"] with preferred "Rose" gives "Garden
     * rose". If every name is filtered out, the join is empty and the alias line is hidden.
     */
    private fun formatAllName(cmsName: CmsName): SpannableStringBuilder? {
        val nameAlias =
            cmsName.name?.commonNames?.filterNotNull()?.filter {
                !it.equals(
                    cmsName.name?.preferredName,
                    true
                )
            }?.let {
                TextUtils.join(", ", it)
            }

        return formatAllName(nameAlias)
    }

    private fun formatScientificName(cmsName: CmsName): SpannableStringBuilder? {
        val scientificName = cmsName.name?.latinName
        return formatScientificName(scientificName)
    }

    /**
     * Null when there is no GENUS entry; otherwise passes that entry's Latin name and its full
     * common-name list.
     */
    private fun formatGenusName(cmsName: CmsName): SpannableStringBuilder? {
        val genus = cmsName.taxonomies.find { it?.type == TaxonomyType.GENUS }
        return genus?.let {
            formatGenusName(it.latinName, it.commonNames)
        }
    }

    /**
     * Picks the name to show, wraps it in the "species of" resource string when genus data exists,
     * then applies spans. The whole-text spans go first and the name and genus spans are layered
     * on top of them.
     */
    private fun formatName(
        name: String,
        latinName: String,
        genus: String?,
        genusLatinName: String?
    ): SpannableStringBuilder {
        // true when the latin name is shown as the main name
        var isEquels = true

        // An empty name falls back to the Latin name and keeps isEquels true, so it is italicised.
        // A name equal to the Latin name ignoring case also shows the Latin spelling in italics;
        // for example, "rosa rugosa" against "Rosa rugosa" shows "Rosa rugosa". Any other name is
        // shown as is, without italics.
        val showName = if (!name.isNullOrEmpty()) {
            isEquels = name.equals(latinName, true)
            if (isEquels) {
                latinName
            } else {
                name
            }
        } else {
            latinName
        }
        var text = showName
        // With genus "Roses" and Latin "Rosa", the second argument is "Roses(Rosa)". If the two
        // match ignoring case, only the Latin form is used, and if just one is present, that one
        // is used. With neither present, the text stays as the bare name.
        if (!genus.isNullOrEmpty() && !genusLatinName.isNullOrEmpty()) {
            text =
                if (genus.equals(
                        genusLatinName,
                        true
                    )
                )
                ResUtils.getString(
                    R.string.result_base_text_a_species_of,
                    showName,
                    genusLatinName
                ) else ResUtils.getString(
                    R.string.result_base_text_a_species_of, showName, String.format(
                        "%s(%s)", genus, genusLatinName
                    )
                )

        } else if (!genus.isNullOrEmpty() && genusLatinName.isNullOrEmpty()) {
            text = ResUtils.getString(
                R.string.result_base_text_a_species_of,
                showName,
                genus
            )
        } else if (genus.isNullOrEmpty() && !genusLatinName.isNullOrEmpty()) {
            text = ResUtils.getString(
                R.string.result_base_text_a_species_of,
                showName,
                genusLatinName
            )
        }

        // The base layer makes the whole text x30 and grey, so any template words outside the
        // highlighted parts keep this look.
        return SpannableStringBuilder(text).apply {
            setSpan(
                AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x30).toInt()),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(0xFF999999.toInt()),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Uses the first occurrence of showName; the name's span is large, bold and black.
            val index = indexOf(showName, 0)
            setSpan(
                AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x48).toInt()),
                index,
                index + showName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                index,
                index + showName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                index,
                index + showName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Italics mark only the case where a Latin name is what is shown.
            if (isEquels) {
                setSpan(
                    StyleSpan(Typeface.ITALIC),
                    index,
                    index + showName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // lastIndexOf is used so the genus span goes on the last occurrence; the first
            // occurrence may sit inside the shown name. A -1 result, when the text is absent,
            // skips the spans.
            if (!genus.isNullOrEmpty()) {
                val genusIndex = lastIndexOf(genus)
                if (genusIndex != -1) {
                    setSpan(
                        AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x40).toInt()),
                        genusIndex,
                        genusIndex + genus.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        genusIndex,
                        genusIndex + genus.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#000000")),
                        genusIndex,
                        genusIndex + genus.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // The Latin genus gets the same size and colour as the common genus but is italic
            // instead of bold.
            if (!genusLatinName.isNullOrEmpty()) {
                val genusLatinIndex = lastIndexOf(genusLatinName)
                if (genusLatinIndex != -1) {
                    setSpan(
                        AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x40).toInt()),
                        genusLatinIndex,
                        genusLatinIndex + genusLatinName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.ITALIC),
                        genusLatinIndex,
                        genusLatinIndex + genusLatinName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#000000")),
                        genusLatinIndex,
                        genusLatinIndex + genusLatinName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }.also {
            // Format the "(" and ")" characters
            val textIndex = it.indexOf("(", 0)
            // Only the first "(" and first ")" in the whole text are restyled, which is normally
            // the pair from "%s(%s)", though it could be a parenthesis inside the name itself.
            if (textIndex != -1) {
                it.setSpan(
                    AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x40).toInt()),
                    textIndex,
                    textIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    textIndex,
                    textIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    ForegroundColorSpan(Color.parseColor("#000000")),
                    textIndex,
                    textIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val textIndex2 = it.indexOf(")", 0)
            if (textIndex2 != -1) {
                it.setSpan(
                    AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x40).toInt()),
                    textIndex2,
                    textIndex2 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    textIndex2,
                    textIndex2 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    ForegroundColorSpan(Color.parseColor("#000000")),
                    textIndex2,
                    textIndex2 + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }

    /**
     * Fills the "also known as" template with "" and appends the aliases. The grey span stops one
     * character short of the prefix's end, so with a 15-character prefix it covers indices 0 to
     * 14, and the aliases keep the default colour.
     */
    private fun formatAllName(nameAlias: String?): SpannableStringBuilder? {
        return if (!nameAlias.isNullOrEmpty()) {
            val strCommonName =
                ResUtils.getString(R.string.result_base_text_also_known_as, "")
            SpannableStringBuilder(strCommonName).apply {
                val length = this.length - 1
                append(nameAlias)
                setSpan(
                    ForegroundColorSpan(0xFF999999.toInt()),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            null
        }
    }

    /**
     * Same prefix pattern as the alias line: grey covers the prefix minus its last character, and
     * italics cover exactly the appended scientific name, from the prefix length to the end.
     */
    private fun formatScientificName(scientificName: String?): SpannableStringBuilder? {
        if (scientificName.isNullOrEmpty()) return null
        val strScientificName =
            ResUtils.getString(R.string.result_base_text_scientific_name, "")
        return SpannableStringBuilder(strScientificName).apply {
            val length = this.length
            append(scientificName)
            setSpan(
                ForegroundColorSpan(0xFF999999.toInt()),
                0,
                length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.ITALIC),
                length,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Returns null for a null Latin name or for fewer than two common names, so a single common
     * name gives no genus line. The last name becomes tail and the rest are joined as head. For
     * example, ["Roses", "Briars", "Hips"] gives head "Roses, Briars" and tail "Hips", inserted
     * into the "commonly named or" template after the item_genus label and ": ".
     */
    private fun formatGenusName(
        genusLatinName: String?,
        genusAliasNames: List<String>?
    ): SpannableStringBuilder? {
        if (genusLatinName == null) return null

        if (genusAliasNames.isNullOrEmpty()) return null

        if (genusAliasNames.size <= 1) return null
        val headList = genusAliasNames.subList(0, genusAliasNames.size - 1)
        val head = TextUtils.join(", ", headList)
        val tail = genusAliasNames[genusAliasNames.size - 1]
        val genusFamilies = ResUtils.getString(
            R.string.result_base_text_namecard_commonlynamed_or,
            genusLatinName, head, tail
        )

        val finalFamilies =
            ResUtils.getString(R.string.item_genus) + ": " + genusFamilies
        return SpannableStringBuilder(finalFamilies).apply {
            setSpan(
                ForegroundColorSpan(0xFF999999.toInt()),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x30).toInt()),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Each indexOf finds the first occurrence, so if tail's text also appears earlier,
            // such as inside head or the label, that earlier span is coloured instead.
            val index1 = indexOf(genusLatinName, 0)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                index1,
                index1 + genusLatinName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                index1,
                index1 + genusLatinName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(ResUtils.getDimension(R.dimen.x40).toInt()),
                index1,
                index1 + genusLatinName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val index2 = indexOf(head, 0)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                index2,
                index2 + head.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val index3 = indexOf(tail, 0)
            setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                index3,
                index3 + tail.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Invoked from the ivChangeResult click registered in updateUI.
     */
    interface OnResultChangeClickListener {
        fun onClick()
    }

    /**
     * In this view, only whether one is set matters: it decides if tvName becomes clickable with
     * link movement.
     */
    interface OnInfoClickListener {
        fun onClick()
    }
}
