// Stand-in helper of the kluas_third library (sign-in, share and pay SDKs): reads stubs/settings.properties
// (or the file named by -Dstub.settings), where the identities the sign-in stand-ins answer with live.
package apache.rio.kluas_third;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class StubSettings {
    public static String get(String key) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("stub.settings", "stubs/settings.properties"))) {
            p.load(new java.io.InputStreamReader(in, "UTF-8"));
        } catch (Exception e) {
            return null;
        }
        return p.getProperty(key);
    }
}
