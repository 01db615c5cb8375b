package ads.render;

/** Data of an ad's gmsg messages. */
public class GmsgData {
}
