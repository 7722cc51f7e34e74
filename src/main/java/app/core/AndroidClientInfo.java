/*
 * Holds a fixed description of an Android client: SDK level, hardware and build identifiers,
 * locale, country, carrier code and application build. It gives that description value semantics
 * through field-by-field equals, a matching hash and a readable string form. All state is final
 * and set once in the constructor.
 */
package app.core;

public final class AndroidClientInfo extends BaseClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;


    /**
     * Stores every argument as given, with no checks. equals and hashCode call methods on each
     * field, so all twelve must be non-null for those methods to work.
     */
    public AndroidClientInfo(final Integer sdkVersion, final String model, final String hardware, final String device, final String product, final String osBuild, final String manufacturer, final String fingerprint, final String locale, final String country, final String mccMnc, final String applicationBuild) {
        this.sdkVersion = sdkVersion;

        this.model = model;


        this.hardware = hardware;

        this.device = device;

        this.product = product;

        this.osBuild = osBuild;

        this.manufacturer = manufacturer;

        this.fingerprint = fingerprint;

        this.locale = locale;

        this.country = country;
        this.mccMnc = mccMnc;

        this.applicationBuild = applicationBuild;

    }

    /**
     * Two instances are equal only when all twelve fields match by equals. For each comparison the
     * argument is read as an AndroidClientInfo, and the comparison stops at the first mismatch.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseClientInfo)) {
            return false;
        }
        final BaseClientInfo other = (BaseClientInfo) obj;
        return this.sdkVersion.equals(((AndroidClientInfo) other).sdkVersion) && this.model.equals(((AndroidClientInfo) other).model) && this.hardware.equals(((AndroidClientInfo) other).hardware) && this.device.equals(((AndroidClientInfo) other).device) && this.product.equals(((AndroidClientInfo) other).product) && this.osBuild.equals(((AndroidClientInfo) other).osBuild) && this.manufacturer.equals(((AndroidClientInfo) other).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) other).fingerprint) && this.locale.equals(((AndroidClientInfo) other).locale) && this.country.equals(((AndroidClientInfo) other).country) && this.mccMnc.equals(((AndroidClientInfo) other).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo) other).applicationBuild);
    }

    /**
     * Starts from sdkVersion's hash XOR 1000003. Each following step multiplies by 1000003 and
     * XORs in the next field's hash, in declaration order, so reordering fields changes the
     * result. The same fields feed equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int hashCode = 1000003;
        return ((((((((((((((((((((((this.sdkVersion.hashCode() ^ hashCode) * hashCode) ^ this.model.hashCode()) * hashCode) ^ this.hardware.hashCode()) * hashCode) ^ this.device.hashCode()) * hashCode) ^ this.product.hashCode()) * hashCode) ^ this.osBuild.hashCode()) * hashCode) ^ this.manufacturer.hashCode()) * hashCode) ^ this.fingerprint.hashCode()) * hashCode) ^ this.locale.hashCode()) * hashCode) ^ this.country.hashCode()) * hashCode) ^ this.mccMnc.hashCode()) * hashCode) ^ this.applicationBuild.hashCode();
    }

    /**
     * Lists each field as name=value in declaration order inside AndroidClientInfo{...}.
     * StringBuilder.append renders a null field as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        sb.append(this.applicationBuild);
        sb.append("}");
        return sb.toString();
    }

}
