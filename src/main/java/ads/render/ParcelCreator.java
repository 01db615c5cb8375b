package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

import q1.e.a.a.a;

public class ParcelCreator implements Parcelable.Creator {
	@Override
	public Object[] newArray(int size) {return new StyleParcel[size];}
	@Override
	public Object createFromParcel(Parcel in) {return readFromParcel(in);}
	/**
	 * Reads tagged fields up to the end offset. Unknown ids, including 1, are skipped, and absent
	 * fields stay 0 or null.
	 */
	public StyleParcel readFromParcel(Parcel parcel) {
		int next = zzb.zzaY(parcel);
		int b=0;
		int c=0;
		int d=0;
		int e=0;
		int f=0;
		int g=0;
		int h=0;
		int i=0;
		int j=0;
		int k=0;
		int l=0;
		String n=null;
		String o=null;
        String p = null;
        while (parcel.dataPosition() < next) {
            int zzaX = zzb.zzaX(parcel);
            switch (zzb.zzdc(zzaX)) {
                case 2:b=zzb.zzg(parcel,zzaX);break;
                case 3:c=zzb.zzg(parcel,zzaX);break;
                case 4:d=zzb.zzg(parcel,zzaX);break;
                case 5:e=zzb.zzg(parcel,zzaX);break;
                case 6:f=zzb.zzg(parcel,zzaX);break;
                case 7:g=zzb.zzg(parcel,zzaX);break;
                case 8:h=zzb.zzg(parcel,zzaX);break;
                case 9:i=zzb.zzg(parcel,zzaX);break;
                case 10:n=zzb.zzq(parcel,zzaX);break;
                case 11:j=zzb.zzg(parcel,zzaX);break;
                case 12:o=zzb.zzq(parcel,zzaX);break;
				case 13:k=zzb.zzg(parcel,zzaX);break;
				case 14:l=zzb.zzg(parcel,zzaX);break;
                case 15:p=zzb.zzq(parcel,zzaX);break;
                default:zzb.zzb(parcel,zzaX);break;
            }
        }
        // Reading must stop exactly at the end offset; overrunning it throws.
        if (parcel.dataPosition() == next) {
            // The argument order differs from the field ids: string 10 follows int 9, and string
            // 12 follows int 11.
            return new StyleParcel(b,c,d,e,f,g,h,i,n,j,o,k,l,p);
        }
        throw new zzb.zza(a.a(37, "Overread allowed size end=", next), parcel);
	}
}
