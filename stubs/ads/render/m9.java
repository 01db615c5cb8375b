package ads.render;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (Google Mobile Ads runtime, not served): the mediation host's banner, interstitial and native listener. It keeps the events it gets. */
public class m9 implements q1.i.b.b.a.o.d, q1.i.b.b.a.o.f, q1.i.b.b.a.o.h {
    public final List<String> events = new ArrayList<>();
    public q1.i.b.b.a.o.i nativeAd;

    void on(String event) {
        AdLog.info("mediation: " + event);
        events.add(event);
    }

    public void a(q1.i.b.b.a.o.c adapter, int errorCode) { on("banner failed " + errorCode); }
    public void a(q1.i.b.b.a.o.c adapter) { on("banner clicked"); }
    public void b(q1.i.b.b.a.o.c adapter) { on("banner closed"); }
    public void c(q1.i.b.b.a.o.c adapter) { on("banner left application"); }
    public void d(q1.i.b.b.a.o.c adapter) { on("banner loaded"); }
    public void e(q1.i.b.b.a.o.c adapter) { on("banner opened"); }

    public void a(q1.i.b.b.a.o.e adapter, int errorCode) { on("interstitial failed " + errorCode); }
    public void a(q1.i.b.b.a.o.e adapter) { on("interstitial clicked"); }
    public void b(q1.i.b.b.a.o.e adapter) { on("interstitial closed"); }
    public void c(q1.i.b.b.a.o.e adapter) { on("interstitial left application"); }
    public void d(q1.i.b.b.a.o.e adapter) { on("interstitial loaded"); }
    public void e(q1.i.b.b.a.o.e adapter) { on("interstitial opened"); }

    public void a(q1.i.b.b.a.o.g adapter, int errorCode) { on("native failed " + errorCode); }
    public void a(q1.i.b.b.a.o.g adapter) { on("native clicked"); }
    public void b(q1.i.b.b.a.o.g adapter) { on("native closed"); }
    public void c(q1.i.b.b.a.o.g adapter) { on("native left application"); }
    public void d(q1.i.b.b.a.o.g adapter) { on("native opened"); }

    public void onAdLoaded(q1.i.b.b.a.o.g adapter, q1.i.b.b.a.o.i mapper) {
        nativeAd = mapper;
        on("native loaded " + (mapper instanceof q1.i.b.b.a.o.j ? "app install: " + ((q1.i.b.b.a.o.j) mapper).d : "content: " + ((q1.i.b.b.a.o.k) mapper).d));
    }
}
