/*
 * Immutable value describing a compute template: its ids, pod kind, required GPU brand, image, Zh
 * and En names and descriptions, architecture, capacity limits, three prices and capability flags.
 * localizedName picks a display name for a language, with fallbacks. equals, hashCode and toString
 * each cover all twenty fields in declaration order. A new field must be added to all three so
 * that equal objects still hash alike.
 */
package app.core;

import java.util.Locale;

public final class ComputeTemplate {
    public final String templateId;

    public final String publicSlug;

    public final PodKind podKind;

    public final String requiredGpuBrand;

    public final String jygpuImage;

    public final String displayNameZh;

    public final String displayNameEn;

    public final String descriptionZh;

    public final String descriptionEn;

    public final String arch;

    public final int vramGb;

    public final int contextLength;

    public final int maxOutputTokens;

    public final long hourlyPriceMicrousd;

    public final long dailyPriceMicrousd;

    public final long monthlyPriceMicrousd;

    public final boolean supportsTools;

    public final boolean supportsVision;

    public final boolean supportsReasoning;

    public final boolean enabled;

    public ComputeTemplate(String templateId, String publicSlug, PodKind podKind, String requiredGpuBrand, String jygpuImage, String displayNameZh, String displayNameEn, String descriptionZh, String descriptionEn, String arch, int vramGb, int contextLength, int maxOutputTokens, long hourlyPriceMicrousd, long dailyPriceMicrousd, long monthlyPriceMicrousd, boolean supportsTools, boolean supportsVision, boolean supportsReasoning, boolean enabled) {
        this.templateId = templateId;
        this.publicSlug = publicSlug;
        this.podKind = podKind;
        this.requiredGpuBrand = requiredGpuBrand;
        this.jygpuImage = jygpuImage;
        this.displayNameZh = displayNameZh;
        this.displayNameEn = displayNameEn;
        this.descriptionZh = descriptionZh;
        this.descriptionEn = descriptionEn;
        this.arch = arch;
        this.vramGb = vramGb;
        this.contextLength = contextLength;
        this.maxOutputTokens = maxOutputTokens;
        this.hourlyPriceMicrousd = hourlyPriceMicrousd;
        this.dailyPriceMicrousd = dailyPriceMicrousd;
        this.monthlyPriceMicrousd = monthlyPriceMicrousd;
        this.supportsTools = supportsTools;
        this.supportsVision = supportsVision;
        this.supportsReasoning = supportsReasoning;
        this.enabled = enabled;
    }

    /**
     * Lowercases the language with Locale.ROOT so the "zh" prefix test does not depend on case or
     * the default locale. "ZH-CN" therefore prefers displayNameZh, then displayNameEn, then
     * templateId. Every other language tries displayNameEn first, then displayNameZh, then
     * templateId. A name that EncodingUtil.isBlank reports as blank, such as "  ", falls through
     * to the next choice.
     */
    public final String localizedName(String language) {
        String lower = language.toLowerCase(Locale.ROOT);
        boolean isZh = StringUtils.startsWith(lower, "zh", false);
        String englishName = displayNameEn;
        String chineseName = displayNameZh;
        if (isZh) {
            return !EncodingUtil.isBlank(chineseName) ? chineseName : !EncodingUtil.isBlank(englishName) ? englishName : templateId;
        }
        return !EncodingUtil.isBlank(englishName) ? englishName : !EncodingUtil.isBlank(chineseName) ? chineseName : templateId;
    }

    /**
     * Strings are compared with equals, podKind by identity, and numbers and flags by value.
     * equals is called on this object's strings, so the method assumes they are all non-null, as
     * hashCode does.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputeTemplate)) {
            return false;
        }
        ComputeTemplate computeTemplate = (ComputeTemplate) obj;
        return templateId.equals(computeTemplate.templateId) && publicSlug.equals(computeTemplate.publicSlug) && podKind == computeTemplate.podKind && requiredGpuBrand.equals(computeTemplate.requiredGpuBrand) && jygpuImage.equals(computeTemplate.jygpuImage) && displayNameZh.equals(computeTemplate.displayNameZh) && displayNameEn.equals(computeTemplate.displayNameEn) && descriptionZh.equals(computeTemplate.descriptionZh) && descriptionEn.equals(computeTemplate.descriptionEn) && arch.equals(computeTemplate.arch) && vramGb == computeTemplate.vramGb && contextLength == computeTemplate.contextLength && maxOutputTokens == computeTemplate.maxOutputTokens && hourlyPriceMicrousd == computeTemplate.hourlyPriceMicrousd && dailyPriceMicrousd == computeTemplate.dailyPriceMicrousd && monthlyPriceMicrousd == computeTemplate.monthlyPriceMicrousd && supportsTools == computeTemplate.supportsTools && supportsVision == computeTemplate.supportsVision && supportsReasoning == computeTemplate.supportsReasoning && enabled == computeTemplate.enabled;
    }

    /**
     * Seeds the chain with templateId's hash times 31. HashUtils then mixes in each string, int,
     * long and boolean in declaration order with multiplier 31, and Boolean.hashCode(enabled) is
     * added last. Because it uses exactly the fields that equals compares, equal templates get
     * equal hashes.
     */
    @Override
    public final int hashCode() {
        int combineString = HashUtils.combineString(templateId.hashCode() * 31, publicSlug, 31);
        int combineString2 = HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString((podKind.hashCode() + combineString) * 31, requiredGpuBrand, 31), jygpuImage, 31), displayNameZh, 31), displayNameEn, 31), descriptionZh, 31), descriptionEn, 31), arch, 31);
        return Boolean.hashCode(enabled) + HashUtils.combineBoolean(supportsReasoning, HashUtils.combineBoolean(supportsVision, HashUtils.combineBoolean(supportsTools, HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineLong(HashUtils.combineInt(maxOutputTokens, HashUtils.combineInt(contextLength, HashUtils.combineInt(vramGb, combineString2, 31), 31), 31), 31, hourlyPriceMicrousd), 31, dailyPriceMicrousd), 31, monthlyPriceMicrousd), 31), 31), 31);
    }

    /**
     * Builds "ComputeTemplate(templateId=..., publicSlug=..., ...)" listing every field in
     * declaration order. The Strings helpers append alternating labels and values into the same
     * builder.
     */
    @Override
    public final String toString() {
        StringBuilder sb = Strings.toStringStart("ComputeTemplate(templateId=", templateId, ", publicSlug=", publicSlug, ", podKind=");
        sb.append(podKind);
        sb.append(", requiredGpuBrand=");
        sb.append(requiredGpuBrand);
        sb.append(", jygpuImage=");
        Strings.appendField(sb, jygpuImage, ", displayNameZh=", displayNameZh, ", displayNameEn=");
        Strings.appendField(sb, displayNameEn, ", descriptionZh=", descriptionZh, ", descriptionEn=");
        Strings.appendField(sb, descriptionEn, ", arch=", arch, ", vramGb=");
        sb.append(vramGb);
        sb.append(", contextLength=");
        sb.append(contextLength);
        sb.append(", maxOutputTokens=");
        sb.append(maxOutputTokens);
        sb.append(", hourlyPriceMicrousd=");
        sb.append(hourlyPriceMicrousd);
        sb.append(", dailyPriceMicrousd=");
        sb.append(dailyPriceMicrousd);
        sb.append(", monthlyPriceMicrousd=");
        sb.append(monthlyPriceMicrousd);
        sb.append(", supportsTools=");
        sb.append(supportsTools);
        sb.append(", supportsVision=");
        sb.append(supportsVision);
        sb.append(", supportsReasoning=");
        sb.append(supportsReasoning);
        sb.append(", enabled=");
        sb.append(enabled);
        sb.append(")");
        return sb.toString();
    }
}
