package app.fundaccount.data;

import v.f;

/**
 * Encapsulate the Fund Account retrieve job
 *
 * @property url: The API endpoint returns [FundAccount] config.
 * @property call: The [Call] object of executed API.
 */
public final class FundAccountConfig {
    /**
     * Fixed endpoint serving the fund account JSON.
     */
    public final String url = "https://config.example/configuration/fund-account/zm.json";
    /**
     * Kept so the request can be cancelled when the popup closes; null when idle.
     */
    public f call;
}
