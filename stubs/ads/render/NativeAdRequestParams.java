package ads.render;

import android.location.Location;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

import java.util.Date;
import java.util.List;
import java.util.Set;

/** Stand-in (Google Mobile Ads runtime, not served): a native mediation request, with its options and formats ("1" content, "2" app install). */
public class NativeAdRequestParams extends AdRequestParams2 implements NativeMediationAdRequest {
    public final AdOptionsParcel options;
    public final List<String> formats;

    public NativeAdRequestParams(Date birthDate, int gender, Set<String> keywords, Location location, boolean testDevice, int childDirected, boolean testing, AdOptionsParcel options, List<String> formats) {
        super(birthDate, gender, keywords, location, testDevice, childDirected, testing);
        this.options = options;
        this.formats = formats;
    }
}
