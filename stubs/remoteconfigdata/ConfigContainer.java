// Stand-in for Remote Config's config container under the name LaunchActivity uses: a qb.f.
package remoteconfigdata;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer extends qb.f {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    /** Only the configs matter here; the fetch time, experiments, personalization, version and rollouts are unused. */
    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization,
                           long templateVersion, JSONArray rollouts) throws JSONException {
        super(configs);
    }
}
