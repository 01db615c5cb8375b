package testing;

import org.junit.After;
import org.junit.Before;

import server.ReplacementServer;

/** A test against the replacement server: a fresh one, seeded from its data file, for each test. */
public abstract class ServerTest {
  protected ReplacementServer server;

  @Before
  public void startServer() throws Exception {
    server = ReplacementServer.start();
  }

  @After
  public void stopServer() {
    server.stop();
  }
}
