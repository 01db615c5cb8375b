/*
 * Holds a version string, its major and minor numbers and two flags, and writes them into a Parcel
 * as a SafeParcel object. The two shorter constructors build the string with buildVersion and
 * delegate to the five-argument String constructor, which only assigns fields.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


@Keep
public final class VersionInfo extends zza {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ConfigParcelCreator();
    public String version;
    public int majorVersion;
    public int minorVersion;
    public boolean prerelease;
    public boolean debuggable;

    public VersionInfo(int majorVersion, int minorVersion, boolean primaryBuild, boolean debuggable) {
        // Sets prerelease to false, so the suffix is "0" for a primary build and "1" otherwise.
        this(majorVersion, minorVersion, primaryBuild, false, debuggable);
    }

    public VersionInfo(int majorVersion, int minorVersion, boolean primaryBuild, boolean prerelease,
                       boolean debuggable) {
        this(buildVersion(majorVersion, minorVersion, primaryBuild, prerelease), majorVersion,
                minorVersion, primaryBuild, debuggable);
    }

    public VersionInfo(String version, int majorVersion, int minorVersion, boolean prerelease, boolean debuggable) {
        this.version = version;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.prerelease = prerelease;
        this.debuggable = debuggable;
    }

    // Builds "afma-sdk-a-v<major>.<minor>.<suffix>" with suffix "0", "2" or "1".
    private static String buildVersion(int majorVersion, int minorVersion, boolean primaryBuild, boolean prerelease) {
        // primaryBuild takes precedence over prerelease: (12, 3, false, true) gives
        // "afma-sdk-a-v12.3.2", while (12, 3, true, true) gives "afma-sdk-a-v12.3.0".
        String required = primaryBuild ? "0" : prerelease ? "2" : "1";
        // The capacity only sets the starting size; StringBuilder grows as needed, so it never
        // changes the result.
        StringBuilder sb = new StringBuilder((("afma-sdk-a-v".length() + 24) + required.length())).append(
                "afma-sdk-a-v").append(majorVersion).append(".").append(minorVersion);
        return sb.append(".").append(required).toString();
    }

    @Override
    public void writeContents(Parcel out, int flags) {
        // finishObjectHeader needs the start position returned here to write the object's length
        // back, so the two calls must enclose all the field writes.
        int begin = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, version, false);
        SafeParcelWriter.writeInt(out, 3, majorVersion);
        SafeParcelWriter.writeInt(out, 4, minorVersion);
        SafeParcelWriter.writeBoolean(out, 5, prerelease);
        SafeParcelWriter.writeBoolean(out, 6, debuggable);
        SafeParcelWriter.finishObjectHeader(out, begin);
    }
}
