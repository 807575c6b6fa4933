// Stand-in for the EJS runtime's ExternalAppsHandler: the bridge to outside programs (Matlab and
// the like). This model connects none, so there are no initial conditions to send again.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {

	public ExternalAppsHandler(AbstractModel model) {}

	public void resetIC() {}

}
