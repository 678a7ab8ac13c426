// Stand-in for the SDK's android.jar annotation androidx.annotation.RecentlyNonNull (android-all lacks it).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
