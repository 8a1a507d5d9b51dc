<%-- The component list: the field that getURL() in campaign_component_details.jsp reads. --%>
<input type="hidden" id="newComponentId:${component.id}" value="${component.id}" />
