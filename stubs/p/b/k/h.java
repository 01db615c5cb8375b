/*
 * Stand-in name: androidx AppCompatActivity under the obfuscated name the app's activities extend (p.b.k.h).
 * The served AppCompat does the work; the activities call its members by their real names.
 */
package p.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {
}
