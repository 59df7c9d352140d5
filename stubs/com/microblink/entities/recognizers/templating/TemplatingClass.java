// Stand-in for com.microblink.entities.recognizers.templating.TemplatingClass: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers.templating;

public class TemplatingClass {
    public ProcessorGroup[] classificationProcessorGroups;

    public void setClassificationProcessorGroups(ProcessorGroup... groups) { classificationProcessorGroups = groups; }
}
