/*
 * A session with the document repository, handed to recordUsage. The file repository needs
 * nothing of it, so it has no members.
 */
package oracle.wsm.repository;

public interface ISession {
}
