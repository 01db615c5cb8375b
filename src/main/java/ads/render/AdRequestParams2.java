/*
 * Holds the settings of one ad request in final fields set once by the constructor. It hands them
 * out through the mediation request interface, whose single-letter accessors each return one
 * stored value.
 */
package ads.render;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import com.google.android.gms.ads.mediation.MediationAdRequest;

@Keep
public class AdRequestParams2 implements MediationAdRequest {

    public final Date birthDate;
    public final Set<String> keywords;
    public final Location location;
    public final boolean nonPersonalized;
    public final boolean testMode;

    /**
     * Both ints are stored as passed, with no range check or meaning given to them here.
     */
    public final int gender;
    public final int ageRating;

    /**
     * The keyword set and birth date are kept by reference, so later changes the caller makes to
     * those objects show through the accessors.
     */
    public AdRequestParams2(final Date birthDate, final int gender, final Set<String> keywords, final Location location, final boolean nonPersonalized, final int ageRating, final boolean testMode) {
        this.birthDate = birthDate;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.nonPersonalized = nonPersonalized;
        this.ageRating = ageRating;
        this.testMode = testMode;
    }

    /**
     * In order, a through g return test mode, birth date, the non-personalized flag, keywords, age
     * rating, location and gender.
     */
    @Override
    public boolean a() {
        return this.testMode;
    }

    @Override
    public Date b() {
        return this.birthDate;
    }

    @Override
    public boolean c() {
        return this.nonPersonalized;
    }

    @Override
    public Set<String> d() {
        return this.keywords;
    }

    @Override
    public int e() {
        return this.ageRating;
    }

    @Override
    public Location f() {
        return this.location;
    }

    @Override
    public int g() {
        return this.gender;
    }
}
