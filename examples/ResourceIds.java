import com.dortevik.timeclock3.R;

/** Reads a few of the app's resource ids and one styled attribute, as a caller of R does. */
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("layout main     0x%08x%n", R.layout.main);
        System.out.printf("string app_name 0x%08x%n", R.string.app_name);
        System.out.printf("id start        0x%08x%n", R.id.start);
        System.out.printf("FontFamilyFont[FontFamilyFont_android_fontWeight] = android:fontWeight 0x%08x%n",
                R.styleable.FontFamilyFont[R.styleable.FontFamilyFont_android_fontWeight]);
    }
}
