// Stand-in for Remote Config's config container: b holds the key/value configs as JSON.
package qb;

import org.json.JSONObject;

public class f {
    public final JSONObject b;

    public f(JSONObject configs) {
        this.b = configs;
    }
}
