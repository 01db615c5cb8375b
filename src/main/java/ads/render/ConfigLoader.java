/*
 * Fills a signals object with a configuration token and related values taken from one
 * configuration shared by all loaders. loadConfig fetches that configuration only while it is
 * missing or its token is empty or "E". It picks a state with resolveState, and then applyConfig
 * builds the configuration through a reflective signal method and patches a missing token.
 * Afterwards the shared values are copied into signals while holding the lock on signals.
 */
package ads.render;

import com.google.android.gms.internal.zzae;
import com.google.android.gms.internal.zzag;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutionException;

public class ConfigLoader extends SignalTask {

	/**
	 * volatile lets the unlocked first check in loadConfig see a configuration published by
	 * another thread, while lock lets only one thread fetch at a time.
	 */
	public static volatile AdConfig sharedConfig = null;
	public static final Object lock = new Object();
	public zzae.zza configProto = null;
	public ConfigLoader(AdvertisingIdHolder advertisingIdHolder, String packageName, String signatureVer, zzag.zza adRequestInfo, int fetchDelayinSeconds, int type, zzae.zza configProto) {
		super(advertisingIdHolder, packageName, signatureVer, adRequestInfo, fetchDelayinSeconds, type);
		this.configProto = configProto;
	}
	@Override
	public void loadConfig() throws IllegalAccessException, InvocationTargetException {
		if (sharedConfig == null || TextUtil.isNullOrEmpty(sharedConfig.token)||sharedConfig.token.equals("E")) {
			synchronized (lock) {
				// Checked again under the lock: another loader may have fetched meanwhile.
				if (sharedConfig == null || TextUtil.isNullOrEmpty(sharedConfig.token)||sharedConfig.token.equals("E")) {
					int status = resolveState();
					if (status == 3){
						holder.prefetch();
					}
					applyConfig(status);
				}
			}
		}
		synchronized (signals) {
			if(sharedConfig!=null){
				signals.zzaN = sharedConfig.token;
				signals.zzbA = sharedConfig.timestamp;
				signals.zzaP = sharedConfig.language;
				signals.zzaQ = sharedConfig.region;
				signals.zzaR = sharedConfig.deviceId;
			}
		}
	}
	public final int resolveState() {
		// State 4 when the proto already carries a token; state 3 when it is ready and the holder
		// and every signal flag allow async collection; otherwise state 2.
		if (!TextUtil.isNullOrEmpty(extractToken(configProto))) {
			return 4;
		}
		if (isReady(configProto)&&(holder.collectEnabled&&Flags.asyncSignalsEnabled.get()&&Flags.cachedSignalsEnabled.get()&&Flags.signalCollectionEnabled.get())) {
			return 3;
		}
		return 2;
	}
	public final String getCachedValue() {
		try {
			if(holder.infoTask!=null){
				// Blocks until the holder's info task finishes; interruption or failure is
				// swallowed and yields null.
				holder.infoTask.get();
			}
			zzag.zza info = holder.info;
			if (info != null &&
					info.zzaN != null) {
				return info.zzaN;
			}
		}
		catch (InterruptedException | ExecutionException ex) {}
		return null;
	}
	public final void applyConfig(int state) throws IllegalAccessException, InvocationTargetException {
		// The boolean argument is true only in state 2. If the new token is empty or "E", state 3
		// falls back to the holder's cached value and state 4 falls back to the proto's token.
		String content = (String) signalMethod.invoke(null, holder.context, state == 2);
		sharedConfig = new AdConfig(content);
		if (TextUtil.isNullOrEmpty(sharedConfig.token)||sharedConfig.token.equals("E")){
			switch (state) {
				case 3:
					String cached = getCachedValue();
					if (!TextUtil.isNullOrEmpty(cached)){
						sharedConfig.token = cached;}
					break;
				case 4:
					sharedConfig.token = configProto.zzaL.zzaN;
					break;
				default:
					break;
			}
		}
	}
	public static Boolean isReady(zzae.zza configProto) {
		if (!TextUtil.isNullOrEmpty(extractToken(configProto))) {
			return false;
		}
		return (configProto != null && configProto.zzaK != null && configProto.zzaK.zzaM == 3);
	}
	public static String extractToken(zzae.zza configProto) {
		if (configProto != null && configProto.zzaL != null && !TextUtil.isNullOrEmpty(configProto.zzaL.zzaN)) {
			return configProto.zzaL.zzaN;
		}
		return null;
	}
}
