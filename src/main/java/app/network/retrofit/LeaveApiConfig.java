package app.network.retrofit;

/**
 * The process-wide settings object of the leave client; getInstance() creates it on first use.
 */
final class LeaveApiConfig {

    private static LeaveApiConfig instance;

    private LeaveApiConfig() {
    }

    static synchronized LeaveApiConfig getInstance() {
        if (instance == null) {
            instance = new LeaveApiConfig();
        }
        return instance;
    }
}
