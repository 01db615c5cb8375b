package app.veldavex.sdk.core;

/**
 * Keeps the outcome of the SDK's start: null until app_init has answered, then INIT_SUCCESS or
 * INIT_FAIL with the server's message, or the monetization-tool error.
 */
public class InitManager {

    public enum InitStatus {INIT_SUCCESS, INIT_FAIL}

    public enum InitError {MONETIZATION_TOOL_ERR}

    public static InitManager instance;

    public InitStatus status;
    public InitError error;
    public String message;

    public static synchronized InitManager getInstance() {
        if (instance == null) instance = new InitManager();
        return instance;
    }

    public void saveInitState(InitStatus status) {
        saveInitState(status, null);
    }

    public void saveInitState(InitStatus status, String message) {
        this.status = status;
        this.error = null;
        this.message = message;
    }

    public void saveInitState(InitError error) {
        saveInitState(InitStatus.INIT_FAIL, null);
        this.error = error;
    }
}
