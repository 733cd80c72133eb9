package app.network.config;

import Qb.e_2;

public interface ConfigDataSource {
    /**
     * Each method takes a continuation and returns Object, the shape of a suspending call.
     */
    Object getConfig(e_2 continuation);

    Object getCommonConfigs(e_2 continuation);
}
