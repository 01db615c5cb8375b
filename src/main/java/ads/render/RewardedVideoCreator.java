/*
 * zzf subclass bound to the class name of the rewarded video ad creator implementation.
 */
package ads.render;

import com.google.android.gms.dynamic.zzf;

@Keep
public class RewardedVideoCreator extends zzf<Object>
{
    public RewardedVideoCreator()
    {
        super("com.google.android.gms.ads.reward.RewardedVideoAdCreatorImpl");
    }
}
