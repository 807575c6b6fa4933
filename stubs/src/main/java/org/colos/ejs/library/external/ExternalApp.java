// Stand-in for the EJS runtime's ExternalApp: a connection to an outside program (Matlab and the
// like). This model never connects one, so it has no members.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
