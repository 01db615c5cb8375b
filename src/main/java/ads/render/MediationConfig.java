package ads.render;

/** The mediation configuration of an ad response. */
public class MediationConfig {
}
