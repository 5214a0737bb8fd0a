// Stand-in for the purchases SDK's log levels.
package q7;

public enum m_2 {
    PURCHASE,
    WARNING,
    RC_ERROR,
    USER
}
