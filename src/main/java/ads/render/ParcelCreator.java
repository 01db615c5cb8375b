/*
 * Reads a StyleParcel from a safe-parcel Parcel. The object header gives the end position, then
 * each field header is read and dispatched by field id until that end is reached.
 */
package ads.render;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public class ParcelCreator implements Parcelable.Creator {
	@Override
	public Object[] newArray(int size) {return new StyleParcel[size];}
	@Override
	public Object createFromParcel(Parcel in) {return readFromParcel(in);}
	public StyleParcel readFromParcel(Parcel parcel) {
		int next = SafeParcelReader.validateObjectHeader(parcel);
		// Fields absent from the parcel keep 0 or null; for example, a parcel carrying only field
		// 3 yields a StyleParcel whose second argument is set and all other values are defaults.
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
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:b=SafeParcelReader.readInt(parcel,header);break;
                case 3:c=SafeParcelReader.readInt(parcel,header);break;
                case 4:d=SafeParcelReader.readInt(parcel,header);break;
                case 5:e=SafeParcelReader.readInt(parcel,header);break;
                case 6:f=SafeParcelReader.readInt(parcel,header);break;
                case 7:g=SafeParcelReader.readInt(parcel,header);break;
                case 8:h=SafeParcelReader.readInt(parcel,header);break;
                case 9:i=SafeParcelReader.readInt(parcel,header);break;
                case 10:n=SafeParcelReader.createString(parcel,header);break;
                case 11:j=SafeParcelReader.readInt(parcel,header);break;
                case 12:o=SafeParcelReader.createString(parcel,header);break;
				case 13:k=SafeParcelReader.readInt(parcel,header);break;
				case 14:l=SafeParcelReader.readInt(parcel,header);break;
                case 15:p=SafeParcelReader.createString(parcel,header);break;
                // Unknown field ids are skipped, so parcels with extra fields can still be read.
                default:SafeParcelReader.skipUnknownField(parcel,header);break;
            }
        }
        // The read must end exactly at the header's end position; a field whose size runs past it
        // leaves the position beyond next and raises ParseException.
        if (parcel.dataPosition() == next) {
            return new StyleParcel(b,c,d,e,f,g,h,i,n,j,o,k,l,p);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + next, parcel);
	}
}
