/*
 * A final class with no members, passed to AdController.setPlayerMetaData.
 */
package seldara.api;

public final class PlayerMetaData {
}
