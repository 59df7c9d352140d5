/*
 * Pairs one domain name with a list of certificate strings, both kept in public mutable fields.
 */
package app.network.pinning;

import java.util.List;

public class DomainCertificates {
    public String domain;
    public List<String> certifications;

    public DomainCertificates(String domain, List<String> certifications) {
        this.domain = domain;
        this.certifications = certifications;
    }
}
