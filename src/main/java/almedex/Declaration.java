package almedex;

import reflection.ParameterInfo;

public interface Declaration {
    ParameterInfo[] getParameters2();

    /**
     * Returns another Declaration, so containers can be followed as a chain.
     */
    Declaration getContainer();

    Class<?> getJavaClass();
}
