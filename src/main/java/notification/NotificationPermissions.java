package notification;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification permissions the home screen asks for (set by MainActivity).
 */
public final class NotificationPermissions {
    public static List<String> permissions = new ArrayList<>();

    private NotificationPermissions() {
    }
}
