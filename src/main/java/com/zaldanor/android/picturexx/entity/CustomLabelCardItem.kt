/*
 * Builds a CMS card of toxicity, allergy and symptom labels from a CmsName's tag data, then shows
 * them as rows in a linear container. create reads flag entries from the "Tags" tag and checks
 * whether the Toxicity or Edibility tag carries a string value. The toxic and symptom labels
 * appear only when neither of those tags does, while the allergy label depends only on its own
 * flag. Label text is resolved through ResUtils when create runs. render clears the container and
 * inflates one row per label that has both a title and a description.
 */
package com.zaldanor.android.picturexx.entity

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.picturexx.R
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.CmsTagValueType
import com.zaldanor.utils.app.ResUtils

@Deprecated(message = "Since 2022/11/15, new feature https://tracker.example/browse/SMR-116 has been added. This block could be removed lately in the future")
class CustomLabelCardItem(val labels: List<SubLabelItem>, pageFrom: String) :
    BaseItem(pageFrom) {
    companion object {
        private const val TOXIC_LABEL = "Toxicity:Toxicupdate"
        private const val SUSPICIOUS_TOXIC_LABEL = "Toxicity:SuspiciousToxic"
        private const val ALLERGIC_LABEL = "Toxicity:Allergic"

        private const val TOXICITY_LABEL = "Toxicity"
        private const val EDIBILITY_LABEL = "Edibility"

        /**
         * A null cmsName or missing tags make every flag false and both "has no" checks true, so
         * the item is built with an empty label list and render shows no rows.
         */
        fun create(cmsName: CmsName?, pageFrom: String): CustomLabelCardItem {
            val labels = mutableListOf<SubLabelItem>()
            // Each tag value is read as a map, and the flags below only test whether some entry's
            // "tag_name" equals the matching constant.
            val selectedTagValue = cmsName?.tags?.firstOrNull { it.tagName == "Tags" }?.tagValues
            val isToxic =
                (selectedTagValue?.firstOrNull { it["tag_name"] == TOXIC_LABEL }) != null
            val isSuspiciousToxic =
                selectedTagValue?.firstOrNull { it["tag_name"] == SUSPICIOUS_TOXIC_LABEL } != null
            val isAllergic =
                selectedTagValue?.firstOrNull { it["tag_name"] == ALLERGIC_LABEL } != null

            val toxicityValue =
                cmsName?.tags?.firstOrNull { it.tagName == TOXICITY_LABEL }?.tagValues
            val edibilityValue =
                cmsName?.tags?.firstOrNull { it.tagName == EDIBILITY_LABEL }?.tagValues

            // This is true unless the Toxicity tag has an entry whose "type" is the CMS string
            // type and whose "value" is non-null; an entry of another type still counts as no
            // section.
            val hasNoToxicitySection =
                ((toxicityValue?.firstOrNull { it["type"] == CmsTagValueType.CmsTagValueString.value })?.get(
                    "value"
                )) == null
            val hasNoEdibilitySection =
                ((edibilityValue?.firstOrNull { it["type"] == CmsTagValueType.CmsTagValueString.value })?.get(
                    "value"
                )) == null
            // Both sections must be absent, so an Edibility string value alone hides the toxic and
            // symptom labels even when isToxic is true.
            val showToxicitySection =
                hasNoEdibilitySection.and(hasNoToxicitySection)

            //显示有毒
            if (showToxicitySection) {
                // The toxic flag wins: with both flags set, only the toxic description is added.
                when {
                    isToxic -> {
                        labels.add(
                            SubLabelItem(
                                R.string.text_toxic_title,
                                R.string.text_toxic_value
                            )
                        )
                    }
                    isSuspiciousToxic -> {
                        labels.add(
                            SubLabelItem(
                                R.string.text_toxic_title,
                                R.string.text_suspicious_toxic_value
                            )
                        )
                    }
                }
            }

            //显示过敏
            if (isAllergic) {
                labels.add(SubLabelItem(R.string.text_allergic_title, R.string.text_allergic_value))
            }

            //显示症状
            if (showToxicitySection && isToxic) {
                val descList =
                    symptomLabels.zip(symptomStrings).filter {
                        selectedTagValue?.any { selected -> selected["tag_name"] == it.first }
                            ?: false
                    }.let {
                        // With Gastroenteritis and LiverDamage both selected, the line is the
                        // begin text followed by "gastroenteritis, liver damage" and a period, in
                        // list order rather than selection order. With no match, the description
                        // is empty and render filters the row out.
                        if (it.isNotEmpty()) {
                            val line =
                                "${ResUtils.getString(R.string.text_symptoms_begin)} ${
                                    it.joinToString(", ") { res ->
                                        ResUtils.getString(res.second)
                                    }
                                }."
                            line
                        } else
                            ""
                    }
                labels.add(SubLabelItem(R.string.text_symptoms_title, descList))
            }


            return CustomLabelCardItem(labels, pageFrom)
        }

        private const val SYMPTOM_GASTROENTERITIS_LABEL = "Toxicity:Gastroenteritis"
        private const val SYMPTOM_HALLUCINOGENIC_LABEL = "Toxicity:Hallucinogenic"
        private const val SYMPTOM_HEMOLYSIS_LABEL = "Toxicity:Hemolysis"
        private const val SYMPTOM_RHABDOMYOLYSIS_LABEL = "Toxicity:Rhabdomyolysis"
        private const val SYMPTOM_LIVER_DAMAGE_LABEL = "Toxicity:LiverDamage"
        private const val SYMPTOM_ACUTE_RENAL_DAMAGE_LABEL = "Toxicity:AcuteRenalDamage"
        private const val SYMPTOM_BREATHING_AND_CIRCULATION_FAILURE_LABEL =
            "Toxicity:BreathingAndCirculationFailure"

        /**
         * The order of this list sets the order of symptoms in the rendered sentence.
         */
        private val symptomLabels: List<String> = listOf(
            SYMPTOM_GASTROENTERITIS_LABEL,
            SYMPTOM_HALLUCINOGENIC_LABEL,
            SYMPTOM_HEMOLYSIS_LABEL,
            SYMPTOM_RHABDOMYOLYSIS_LABEL,
            SYMPTOM_LIVER_DAMAGE_LABEL,
            SYMPTOM_ACUTE_RENAL_DAMAGE_LABEL,
            SYMPTOM_BREATHING_AND_CIRCULATION_FAILURE_LABEL
        )
        private val symptomStrings = listOf(
            R.string.text_symptoms_gastroenteritis,
            R.string.text_symptoms_hallucinogenic,
            R.string.text_symptoms_hemolysis,
            R.string.text_symptoms_rhabdomyolysis,
            R.string.text_symptoms_liverdamage,
            R.string.text_symptoms_acuterenaldamage,
            R.string.text_symptoms_breathingandcirculationfailure
        )
    }

    override fun getLayoutId(): Int = R.layout.cms_custom_label_card

    /**
     * removeAllViews runs first so that binding a recycled holder again does not stack duplicate
     * rows.
     */
    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        helper.getView<LinearLayout>(R.id.ll_label_container).let {
            it.removeAllViews()
            // Rows with a blank title or description, such as an empty symptom line, are skipped.
            labels.filter { it.title.isNotEmpty() && it.description.isNotEmpty() }.forEach { item ->
                addLabelItem(context, it, item)
            }
        }
    }

    data class SubLabelItem(
        val title: String,
        val description: String,
        val url: String? = null
    ) {
        /**
         * Both resources are looked up as soon as this constructor runs, so the stored text is
         * fixed at creation.
         */
        constructor(titleRes: Int, descriptionRes: Int, url: String? = null) : this(
            ResUtils.getString(titleRes),
            ResUtils.getString(descriptionRes),
            url
        )

        /**
         * This constructor serves rows whose description is assembled text rather than a single
         * resource.
         */
        constructor(titleRes: Int, description: String, url: String? = null) : this(
            ResUtils.getString(titleRes),
            description,
            url
        )
    }

    private fun addLabelItem(
        context: Context,
        container: LinearLayout,
        labelItem: SubLabelItem
    ) {
        // The row is inflated with no parent, so the root's layout attributes are not applied, and
        // the view is then appended to the container in label order.
        LayoutInflater.from(context).inflate(R.layout.cms_custom_sub_label_item, null).run {
            findViewById<TextView>(R.id.tv_label_title).text = labelItem.title
            findViewById<TextView>(R.id.tv_label_content).text = labelItem.description
            container.addView(this)
        }

    }

}
