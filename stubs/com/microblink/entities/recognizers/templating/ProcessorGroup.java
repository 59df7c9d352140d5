// Stand-in for com.microblink.entities.recognizers.templating.ProcessorGroup: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.templating;

import com.microblink.entities.processors.imageReturn.ImageReturnProcessor;
import com.microblink.entities.recognizers.templating.dewarpPolicies.DPIBasedDewarpPolicy;
import com.microblink.geometry.Rectangle;

public class ProcessorGroup {
    public final Rectangle location;
    public final DPIBasedDewarpPolicy dewarpPolicy;
    public final ImageReturnProcessor[] processors;

    public ProcessorGroup(Rectangle location, DPIBasedDewarpPolicy dewarpPolicy, ImageReturnProcessor... processors) {
        this.location = location;
        this.dewarpPolicy = dewarpPolicy;
        this.processors = processors;
    }
}
